package br.com.mimetro.cenopservicoscwb.model.pdf;

import br.com.mimetro.cenopservicoscwb.model.entidade.Atualizacao;
import br.com.mimetro.cenopservicoscwb.model.entidade.Calculo;
import br.com.mimetro.cenopservicoscwb.model.util.Utils;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the PDF for a savings-plan difference calculation with iText. It writes the file into a
 * per-NPJ folder named after the client, account, plan and final value.
 */
public class GerarPdf {

    /**
     * Reassigned on every call and kept on the instance, so concurrent calls on one GerarPdf would
     * overwrite each other's logo.
     */
    Image img;

    /**
     * Every nested getter read here must return non-null: protocol, NPJ, client, plan, rates,
     * interest, mora, fee, fine, expurgo, employee and update list. Otherwise a
     * NullPointerException escapes.
     */
    public void gerarDocumentoApadecoCumprimentoSentenca(Calculo calculo) throws IOException, DocumentException, ParseException {
        // Starts empty on every call. Entries appear in the PDF in insertion order: index, fine,
        // fee, mora date, expurgo, remuneratory interest.
        List<String> listaPrametrosCalculo = new ArrayList();
        // A4 with 10-point side margins and 50-point top and bottom margins. The top margin leaves
        // room for the header drawn by the page event.
        Document document = new Document(PageSize.A4, 10f, 10f, 50f, 50f);
        Font fontTimesRomanDefault = new Font(Font.FontFamily.TIMES_ROMAN);
        Font fontTimesRoman14pt = new Font(Font.FontFamily.TIMES_ROMAN, 14);
        Font fonteArialDefaultPequenaStatus = new Font(Font.FontFamily.HELVETICA, 10);
        Font fonteArialDefaultBoldMedia = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font fonteArialDefaultBoldGrande = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font fonteArialDefaultPequena = new Font(Font.FontFamily.HELVETICA, 7);
        Font fonteArialDefaultMuitoPequena = new Font(Font.FontFamily.HELVETICA, 5);

        try {
            // The NPJ folder must exist before FileOutputStream opens the file, otherwise
            // FileNotFoundException is thrown and caught below. The client name, account, plan and
            // value all go into the file name, so characters the file system rejects also make the
            // open fail.
            Utils.criarDiretorioPdf(calculo);

            PdfWriter writer;

            // The host address selects between the server folder and a local folder. The branches
            // also format the account differently (tratarContaTexto versus tratarConta), so the
            // same calculation gets different file names on each.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "/CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
            } else {
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
                img = Image.getInstance("C:\\Users\\usuario\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            }

            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            // The page event is registered before document.open so the first page also receives
            // the header and footer.
            writer.setPageEvent(event);

            document.open();
            // Absolute coordinates are in points from the bottom-left corner. On A4 (595 × 842)
            // this puts the logo near the top-left. The image does not take space in the text
            // flow, which is why blank paragraphs follow it.
            img.setAbsolutePosition(72, 765);
            document.add(img);

            // Created now with only its header row. Data rows are appended at the end, and the
            // table is added after the signature block, so it always prints last.
            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5});
            table.setWidthPercentage(90);

            PdfPCell celulaMesAno = new PdfPCell(new Phrase("Mês/Ano", fonteArialDefaultPequena));
            celulaMesAno.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            table.addCell(celulaMesAno);

            PdfPCell celulaIndice = new PdfPCell(new Phrase("Índice %", fonteArialDefaultPequena));
            celulaIndice.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            table.addCell(celulaIndice);

            PdfPCell celulaAtualizacaoMonetaria = new PdfPCell(new Phrase("Atualização Monetária", fonteArialDefaultPequena));
            celulaAtualizacaoMonetaria.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            table.addCell(celulaAtualizacaoMonetaria);

            PdfPCell celulaDiferenca = new PdfPCell(new Phrase("Diferença", fonteArialDefaultPequena));
            celulaDiferenca.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            table.addCell(celulaDiferenca);

            // One column, so 48 is only a relative weight and the table spans 90% of the width.
            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            tabelaTitulo.setWidthPercentage(90);

            PdfPCell celulaTitulo = new PdfPCell(new Phrase(calculo.getPlanoEconomico().getNomePlanoEconomico() + "-ATUALIZAÇÃO DA DIFERENÇA COM BASE NO " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), fonteArialDefaultBoldMedia));
            celulaTitulo.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaTitulo);

            Paragraph p = new Paragraph();
            p.setIndentationLeft(47);

            Paragraph p2 = new Paragraph();
            p2.setIndentationLeft(47);

            // These blank lines push the title table below the absolutely positioned logo.
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            p2.add(new Phrase("AUTOR: " + calculo.getCliente().getNomeCliente() + " - CPF/CNPJ: " + calculo.getCliente().getCpf(), fonteArialDefaultPequena));
            p.add(new Phrase("CONTA: " + Utils.tratarContaTexto(calculo.getNumeroConta()), fonteArialDefaultPequena));

            document.add(tabelaTitulo);
            document.add(new Paragraph(" "));
            document.add(p2);
            document.add(p);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaInicial = new PdfPTable(1);
            tabelaDiferencaInicial.setWidthPercentage(90);

            PdfPCell celulaCabecalhoDifInicial = new PdfPCell(new Phrase("I - APURAÇÃO DA DIFERENÇA INICIAL", fonteArialDefaultBoldMedia));
            tabelaDiferencaInicial.addCell(celulaCabecalhoDifInicial);

            document.add(tabelaDiferencaInicial);

            PdfPTable tabelaDiferencaInicialConteudo = new PdfPTable(2);
            tabelaDiferencaInicialConteudo.setWidthPercentage(90);

            PdfPCell celulaCabecalhoDifIniciallinha1 = new PdfPCell(new Phrase("1 - Saldo base da conta para cálculo dos rendimentos em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), fonteArialDefaultPequena));

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1);

            PdfPCell celulaCabecalhoDifIniciallinha1Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getSaldoBase().toString()), fonteArialDefaultBoldMedia));
            celulaCabecalhoDifIniciallinha1Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1Valor);

            // setScale(5) has no rounding mode, so it throws ArithmeticException unless index ×
            // 100 fits in five decimals exactly. That means the index may carry at most seven
            // decimal places with non-zero digits. For example, 0.1234567 gives 12.34567.
            PdfPCell celulaCabecalhoDifIniciallinha2 = new PdfPCell(new Phrase("2 - Remuneração básica creditada em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                             " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonPraticado().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", fonteArialDefaultPequena));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2);

            PdfPCell celulaCabecalhoDifIniciallinha2Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoBasica().toString()), fonteArialDefaultPequena));
            celulaCabecalhoDifIniciallinha2Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2Valor);

            // The same exact-scale rule as line 2 applies to the claimed index. An index with more
            // significant decimals aborts the whole document.
            PdfPCell celulaCabecalhoDifIniciallinha5 = new PdfPCell(new Phrase("3 - Remuneração básica em função do índice reclamado                   " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonReal().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", fonteArialDefaultPequena));

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5);

            PdfPCell celulaCabecalhoDifIniciallinha5Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoReclamada().toString()), fonteArialDefaultPequena));
            celulaCabecalhoDifIniciallinha5Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5Valor);

            PdfPCell celulaCabecalhoDifIniciallinha8 = new PdfPCell(new Phrase("4 - Diferença em   " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), fonteArialDefaultBoldMedia));

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8);

            PdfPCell celulaCabecalhoDifIniciallinha8Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getValorDiferenca().toString()), fonteArialDefaultBoldMedia));
            celulaCabecalhoDifIniciallinha8Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8Valor);

            document.add(tabelaDiferencaInicialConteudo);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaAtualizadaCabecalho = new PdfPTable(1);
            tabelaDiferencaAtualizadaCabecalho.setWidthPercentage(90);

            // This heading shows the first period's end date, while the mora rows and the total
            // (line 287) use the last period's end date. The two differ when there is more than
            // one period.
            PdfPCell celulaCabecalhoDifAtualizada = new PdfPCell(new Phrase("II - ATUALIZAÇÃO DA DIFERENÇA INICIAL PARA:                               " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataFinalCalculo()), fonteArialDefaultBoldMedia));

            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);

            document.add(tabelaDiferencaAtualizadaCabecalho);

            // Two equal columns: label on the left, amount on the right. Each row must add exactly
            // two cells or the following cells shift columns.
            PdfPTable tabelaDiferencaAtualizada = new PdfPTable(new float[]{1, 1});
            tabelaDiferencaAtualizada.setWidthPercentage(90);

            PdfPCell celulaDiferencaAtualizadaLinha1 = new PdfPCell(new Phrase("1 - Valor da diferença atualizada", fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1);

            PdfPCell celulaDiferencaAtualizadaLinha1Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorDiferencaAtualizado().toString()), fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha1Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1Valor);

            // BigDecimal.equals compares scale as well as value, so only a zero written with two
            // decimals matches. A zero of another scale falls into the compounded-interest branch
            // and prints that rate.
            if (calculo.getJuroRemuneratorio().getValorJuro().equals(new BigDecimal("0.00"))) {
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase("2 - Sem juros remuneratórios (incidência única no mês do plano)", fonteArialDefaultPequena));
                celulaJuroContratualTitulo.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);

                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), fonteArialDefaultPequena));
                celulaJuroContratualValor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);

            } else {
                // The printed rate compounds 0.5% per month over the interest period and truncates
                // it to five decimals. For 12 months, 1.005^12 = 1.0616778…, which becomes 6.16778
                // %. BigDecimal.pow throws ArithmeticException if the month count is negative.
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase("2 - Juros contratuais de 0,5% ao mês , capitalizados  " + Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal()) + "  meses  " + Utils.converterToMoney5Casas(new BigDecimal("1.005").pow(Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal())).subtract(new BigDecimal("1.00")).multiply(new BigDecimal("100.00")).setScale(5, RoundingMode.DOWN).toString()) + " %", fonteArialDefaultPequena));
                celulaJuroContratualTitulo.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);

                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), fonteArialDefaultPequena));
                celulaJuroContratualValor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);

            }

            PdfPCell celulaDiferencaAtualizadaLinha4 = new PdfPCell(new Phrase("3 - Subtotal - Diferença  atualizada e com juros contratuais (1+2)", fonteArialDefaultBoldMedia));
            celulaDiferencaAtualizadaLinha4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha4);

            PdfPCell celulaDiferencaAtualizadaLinha4Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorAtualizadoComJuroContratual().toString()), fonteArialDefaultBoldMedia));
            celulaDiferencaAtualizadaLinha4Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha4Valor);

            // Mora rows depend on where the mora start date falls against the cutoff date built
            // here. A start before the cutoff and after the 1900 marker gives two rows: 0.5% up to
            // the cutoff, then 1.0% from the cutoff to the last period's end. A start after the
            // cutoff gives only the 1.0% row. A start exactly on the cutoff, or on or before the
            // marker, gives no mora row, so the line numbering jumps from 3 to 5.
            if (calculo.getMora().getDataInicio().before(new Date("01/10/2003")) && calculo.getMora().getDataInicio().after(new Date("09/09/1900"))) {
                // The pre-cutoff percentage is simple, not compounded: months × 0.5. For example,
                // 10 months prints 5.00000%. The R$ value beside it is read from getValorMoraPre,
                // not computed here.
                PdfPCell celulaDiferencaAtualizadaLinha2 = new PdfPCell(new Phrase("4 - Juros de Mora de 0,5%  a partir de " + Utils.converteData(calculo.getMora().getDataInicio()) + " " + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")) + " mês(es)      " + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003"))).multiply(new BigDecimal("0.5").setScale(5)).toString()) + "%", fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha2.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2);

                PdfPCell celulaDiferencaAtualizadaLinha2Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPre().toString()), fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha2Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2Valor);

                // Counts months from the cutoff to the end of the last period and prints months ×
                // 1.00 as the percentage. For example, 24 months prints 24.00000%.
                PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(new Phrase("4.1 - Juros de Mora de 1,0%  a partir de " + Utils.converteData(new Date("01/10/2003")) + " " + Utils.diferencaDataMes2(new Date("01/10/2003"), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()) + " mês(es)     " + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(new Date("01/10/2003"), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).multiply(new BigDecimal("1.00").setScale(5)).toString()) + "%", fonteArialDefaultPequena));
                // ALIGN_JUSTIFIED_ALL stretches even the last line of the label across the cell,
                // unlike the left-aligned rows around it.
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED_ALL);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);

                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);

            } else if (calculo.getMora().getDataInicio().after(new Date("01/10/2003"))) {
                // Same 1.0% row as line 228, but counted from the mora start date because mora
                // begins after the cutoff.
                PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(new Phrase("4.1 - Juros de Mora de 1,0%  a partir de " + Utils.converteData(calculo.getMora().getDataInicio()) + " " + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()) + " mês(es)         " + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).multiply(new BigDecimal("1.00").setScale(4)).toString()) + "%", fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED_ALL);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);

                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);
            }

            PdfPCell celulaDiferencaAtualizadaLinha5 = new PdfPCell(new Phrase("5 - Subtotal - Valor atualizado com juros de mora (3+4)", fonteArialDefaultBoldMedia));
            celulaDiferencaAtualizadaLinha5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5);

            PdfPCell celulaDiferencaAtualizadaLinha5Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorAtualizadoComMora().toString()), fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha5Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5Valor);

            // A zero rate with a non-zero value means the fee is a fixed amount, so the label
            // omits the percentage. In every other case, including both being zero, the rate is
            // printed. The test is scale-sensitive like the one above and must stay identical to
            // the one at line 313.
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00")) && !calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00"))) {
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios", fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            } else {
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios           " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + "%", fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            }

            PdfPCell celulaDiferencaAtualizadaLinha6Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()), fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha6Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6Valor);

            PdfPCell celulaDiferencaAtualizadaLinha7 = new PdfPCell(new Phrase("7 - Multa  artigo 475 J                    " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + "%", fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha7.setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7);

            PdfPCell celulaDiferencaAtualizadaLinha7Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMulta().getValorMulta().toString()), fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha7Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7Valor);

            // The total is dated at the end of the last period, which matches the period the 1.0%
            // mora row counts to.
            PdfPCell celulaDiferencaAtualizadaLinha8 = new PdfPCell(new Phrase("8- TOTAL APURADO           " + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), fonteArialDefaultBoldMedia));
            celulaDiferencaAtualizadaLinha8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha8);

            PdfPCell celulaDiferencaAtualizadaLinha8Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorFinal().toString()), fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha8Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha8Valor);

            document.add(tabelaDiferencaAtualizada);

            /**
             * criando o controle de lista de parâmetros*
             */
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            if (!listaPrametrosCalculo.contains("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice())) {
                listaPrametrosCalculo.add("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice());
            }

            if (!listaPrametrosCalculo.contains("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %")) {
                listaPrametrosCalculo.add("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %");
            }

            // Must match the label choice at line 260, so the parameter list and the table
            // describe the fee the same way.
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00")) && !calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00"))) {
                if (!listaPrametrosCalculo.contains("Valor de honorário aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()))) {
                    listaPrametrosCalculo.add("Valor de honorário aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()));
                }
            } else {
                if (!listaPrametrosCalculo.contains("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %")) {
                    listaPrametrosCalculo.add("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %");
                }
            }

            // No mora-date parameter is listed when the start date equals the 1900 marker. That is
            // the same marker the mora branch excludes.
            if (!listaPrametrosCalculo.contains("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio())) && !calculo.getMora().getDataInicio().equals(new Date("09/09/1900"))) {
                listaPrametrosCalculo.add("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
            }

            // Listed only when the expurgo marker is exactly "S". Any other value, including
            // lowercase, omits the line.
            if (!listaPrametrosCalculo.contains("Aplicação dos expurgos inflacionários dos planos econômicos posteriores") && calculo.getExpurgo().getMarcador().equals("S")) {
                listaPrametrosCalculo.add("Aplicação dos expurgos inflacionários dos planos econômicos posteriores");
            }

            // The remuneratory-interest parameter is skipped when its start date equals this
            // marker, which differs from the mora marker.
            if (!listaPrametrosCalculo.contains("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio()) + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal())) && !calculo.getJuroRemuneratorio().getDataInicio().equals(new Date("12/31/1900"))) {
                listaPrametrosCalculo.add("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio()) + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal()));
            }

            PdfPTable tabelaParametros = new PdfPTable(new float[]{1});
            tabelaParametros.setWidthPercentage(90);

            PdfPCell celulaTituloParametro = new PdfPCell(new Paragraph("PARÂMETROS UTILIZADOS", fonteArialDefaultBoldMedia));
            celulaTituloParametro.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

            tabelaParametros.addCell(celulaTituloParametro);

            for (String parametroUtilizado : listaPrametrosCalculo) {
                PdfPCell celulaValorParametro = new PdfPCell(new Paragraph(parametroUtilizado, fonteArialDefaultPequenaStatus));
                celulaValorParametro.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

                tabelaParametros.addCell(celulaValorParametro);
            }

            document.add(tabelaParametros);

            /**
             * *criando os campos de assinatura***
             */
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // Two columns: employee and manager names on the first row, their roles on the second.
            // Borders are removed so the block prints as signature lines.
            PdfPTable tabelaAssinatura = new PdfPTable(new float[]{1, 1});
            tabelaAssinatura.setWidthPercentage(90);

            PdfPCell celulaNomeFunci = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeFunci(), fonteArialDefaultBoldMedia));
            celulaNomeFunci.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            celulaNomeFunci.setBorder(0);

            tabelaAssinatura.addCell(celulaNomeFunci);

            PdfPCell celulaNomeGerente = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeGerente(), fonteArialDefaultBoldMedia));
            celulaNomeGerente.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            celulaNomeGerente.setBorder(0);

            tabelaAssinatura.addCell(celulaNomeGerente);

            PdfPCell celulaCargoFunci = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeFuncao(), fonteArialDefaultBoldMedia));
            celulaCargoFunci.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            celulaCargoFunci.setBorder(0);

            tabelaAssinatura.addCell(celulaCargoFunci);

            PdfPCell celulaCargoGerente = new PdfPCell(new Paragraph("GERENTE DE GRUPO", fonteArialDefaultBoldMedia));
            celulaCargoGerente.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            celulaCargoGerente.setBorder(0);

            tabelaAssinatura.addCell(celulaCargoGerente);

            document.add(tabelaAssinatura);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            /**
             * ****orçamento com índices******
             */
            for (Atualizacao atualizacao : calculo.getListaAtualizacao()) {
                // One row per Atualizacao, in the order the list holds them. An empty list leaves
                // only the header row.
                PdfPCell celula1 = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), fonteArialDefaultPequena));
                celula1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                table.addCell(celula1);

                // The factor is truncated, not rounded, to five decimals. For example, 1.2345678
                // prints as 1.23456.
                PdfPCell celula2 = new PdfPCell(new Phrase(Utils.converterToMoney5Casas(atualizacao.getFatorAtualizacao().setScale(5, RoundingMode.DOWN).toString()), fonteArialDefaultPequena));
                celula2.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                table.addCell(celula2);

                PdfPCell celula3 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getValorAtualizacaoMonetaria().toString()), fonteArialDefaultPequena));
                celula3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                table.addCell(celula3);

                PdfPCell celula4 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getSaldoAtualizadoDiferenca().toString()), fonteArialDefaultPequena));
                celula4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                table.addCell(celula4);
            }

            document.add(table);
        } catch (DocumentException | IOException ex) {
            // Only DocumentException and IOException are caught. They are printed and the method
            // returns normally, leaving a partial or empty file. Runtime exceptions, such as a
            // null getter or an empty period list, still propagate after the finally block.
            System.out.println(ex);
        } finally {
            // Runs on every path so the writer flushes and releases the output stream even when
            // building fails midway.
            document.close();
        }
    }
}
