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
 * Builds the calculation report PDF with iText from a Calculo. The logo image is held in a field
 * that each call sets again.
 */
public class GerarPdf {

    /**
     * Overwritten on every call, so two calls running on the same instance share it.
     */
    Image img;

    /*
     * Writes the interest remuneration report: it picks the output file and logo by host,
     * then fills the header, the initial difference and updated difference tables, the
     * parameters list, the signature block and the monthly update table.
     */
    public void gerarDocumentoApadecoJurosRemuneratorios(Calculo calculo) throws IOException, DocumentException, ParseException {

        // Created fresh on each call, so the contains checks below only prevent repeats within
        // this call. Insertion order is the order of the rows in the parameters table.
        List<String> listaPrametrosCalculo = new ArrayList<>();
        
        // A4 page with 10-point left and right margins and 50-point top and bottom margins.
        com.itextpdf.text.Document document = new com.itextpdf.text.Document(PageSize.A4, 10, 10, 50, 50);

        Font fontTitulo = new Font(Font.FontFamily.TIMES_ROMAN);

        Font fontSubTitulo = new Font(Font.FontFamily.TIMES_ROMAN, 14);

        Font font10pt = new Font(Font.FontFamily.HELVETICA, 10);
        Font font8Boldpt = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font fontHelvetica12PtBold = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font font7pt = new Font(Font.FontFamily.HELVETICA, 7);
        Font fontRodape = new Font(Font.FontFamily.HELVETICA, 5);

        try {

            // Runs before the FileOutputStream is opened, because the stream cannot be created in
            // a missing NPJ directory. That failure would arrive as an IOException and be caught
            // below.
            Utils.criarDiretorioPdf(calculo);
            PdfWriter writer;

            // The host address selects the output folder and logo path. The file name joins client
            // name, account, plan name and final value. This branch formats the account with
            // tratarContaTexto on the raw number, while the others use tratarConta on its string
            // form.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "/CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
            } else if (Utils.getIpHost().equals("192.168.1.101")) {
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_dois\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
                img = Image.getInstance("C:\\Users\\usuario_dois\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            } else {
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_um\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
                img = Image.getInstance("C:\\Users\\usuario_um\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            }

            // Registered before open so the event also applies to the first page.
            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);
            document.open();

            // Coordinates are in points from the bottom-left corner. On A4 (595 × 842) this places
            // the logo near the top left. An absolute image takes no space in the text flow, so
            // the blank paragraphs at 119 push the title below it.
            img.setAbsolutePosition(72, 765);
            document.add(img);

            // Seven equal relative widths at 90% of the page width, so each monthly row must add
            // exactly seven cells. Only the header cells go in here. The body rows are filled at
            // 307 and the table is added at 338, so it prints after the signature block.
            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5, 5, 5, 5});
            table.setWidthPercentage(90);

            PdfPCell celulaMesAno = new PdfPCell(new Phrase("Mês/Ano", font7pt));
            // Alignment codes: 0 is left, 1 is centre, 2 is right.
            celulaMesAno.setHorizontalAlignment(1);
            table.addCell(celulaMesAno);

            PdfPCell celulaIndice = new PdfPCell(new Phrase("Índice %", font7pt));
            celulaIndice.setHorizontalAlignment(1);
            table.addCell(celulaIndice);

            PdfPCell celulaAtualizacaoMonetaria = new PdfPCell(new Phrase("Atualização Monetária", font7pt));
            celulaAtualizacaoMonetaria.setHorizontalAlignment(1);
            table.addCell(celulaAtualizacaoMonetaria);

            PdfPCell celulaJuro = new PdfPCell(new Phrase("Juros  de 0,5 %", font7pt));
            celulaJuro.setHorizontalAlignment(1);
            table.addCell(celulaJuro);

            PdfPCell celulaJuroAcumulado = new PdfPCell(new Phrase("Índice correção de juros", font7pt));
            celulaJuroAcumulado.setHorizontalAlignment(1);
            table.addCell(celulaJuroAcumulado);

            PdfPCell celulaCorrecaoMonetariaJuro = new PdfPCell(new Phrase("Correção Monetaria juros", font7pt));
            celulaCorrecaoMonetariaJuro.setHorizontalAlignment(1);
            table.addCell(celulaCorrecaoMonetariaJuro);

            PdfPCell celulaJuroCorrigido = new PdfPCell(new Phrase("Juros corrigidos", font7pt));
            celulaJuroCorrigido.setHorizontalAlignment(1);
            table.addCell(celulaJuroCorrigido);

            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            tabelaTitulo.setWidthPercentage(90);

            // Requires at least one period; get(0) throws on an empty list. The title names the
            // index of the first period only.
            PdfPCell celulaTitulo = new PdfPCell(new Phrase(calculo.getPlanoEconomico().getNomePlanoEconomico() + "-ATUALIZAÇÃO DE JUROS NÃO PAGOS COM BASE NO " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), font8Boldpt));
            celulaTitulo.setHorizontalAlignment(1);
            tabelaTitulo.addCell(celulaTitulo);

            Paragraph p = new Paragraph();
            p.setIndentationLeft(47);
            Paragraph p2 = new Paragraph();
            p2.setIndentationLeft(47);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            p2.add(new Phrase("AUTOR: " + calculo.getCliente().getNomeCliente() + " - CPF/CNPJ: " + calculo.getCliente().getCpf(), font7pt));

            p.add(new Phrase("CONTA: " + Utils.tratarContaTexto(calculo.getNumeroConta()), font7pt));

            document.add(tabelaTitulo);
            document.add(new Paragraph(" "));
            document.add(p2);
            document.add(p);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaInicial = new PdfPTable(1);
            tabelaDiferencaInicial.setWidthPercentage(90);
            PdfPCell celulaCabecalhoDifInicial = new PdfPCell(new Phrase("I - APURAÇÃO DA DIFERENÇA INICIAL", font8Boldpt));
            tabelaDiferencaInicial.addCell(celulaCabecalhoDifInicial);
            document.add(tabelaDiferencaInicial);

            PdfPTable tabelaDiferencaInicialConteudo = new PdfPTable(2);
            tabelaDiferencaInicialConteudo.setWidthPercentage(90);

            PdfPCell celulaCabecalhoDifIniciallinha1 = new PdfPCell(new Phrase("1 - Saldo base da conta para cálculo dos rendimentos em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1);
            PdfPCell celulaCabecalhoDifIniciallinha1Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getSaldoBase().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha1Valor.setHorizontalAlignment(2);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1Valor);

            // setScale(5) without a rounding mode throws ArithmeticException if any digit past the
            // fifth decimal is nonzero. That exception is not caught below. Example: 0.0042 × 100
            // = 0.4200, which becomes 0.42000.
            PdfPCell celulaCabecalhoDifIniciallinha2 = new PdfPCell(new Phrase("2 - Remuneração básica creditada em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                             " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonPraticado().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2);
            PdfPCell celulaCabecalhoDifIniciallinha2Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoBasica().toString()), font7pt));
            celulaCabecalhoDifIniciallinha2Valor.setHorizontalAlignment(2);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2Valor);

            PdfPCell celulaCabecalhoDifIniciallinha3 = new PdfPCell(new Phrase("3 - Juros creditados  em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                                                      " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3);
            PdfPCell celulaCabecalhoDifIniciallinha3Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosCreditado().toString()), font7pt));
            celulaCabecalhoDifIniciallinha3Valor.setHorizontalAlignment(2);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3Valor);

            PdfPCell celulaCabecalhoDifIniciallinha4 = new PdfPCell(new Phrase("4 - Total de rendimentos  creditados  em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4);
            PdfPCell celulaCabecalhoDifIniciallinha4Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getTotRendCreditado().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha4Valor.setHorizontalAlignment(2);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4Valor);

            PdfPCell celulaCabecalhoDifIniciallinha5 = new PdfPCell(new Phrase("5 - Remuneração básica em função do índice reclamado                   " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonReal().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5);
            PdfPCell celulaCabecalhoDifIniciallinha5Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoReclamada().toString()), font7pt));
            celulaCabecalhoDifIniciallinha5Valor.setHorizontalAlignment(2);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5Valor);

            PdfPCell celulaCabecalhoDifIniciallinha6 = new PdfPCell(new Phrase("6 - Juros em função do índice reclamado                                               " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6);
            PdfPCell celulaCabecalhoDifIniciallinha6Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosReclamado().toString()), font7pt));
            celulaCabecalhoDifIniciallinha6Valor.setHorizontalAlignment(2);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6Valor);

            PdfPCell celulaCabecalhoDifIniciallinha7 = new PdfPCell(new Phrase("7 - Total de rendimentos reclamados para o mês de  " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7);
            PdfPCell celulaCabecalhoDifIniciallinha7Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getTotRendReclamado().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha7Valor.setHorizontalAlignment(2);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7Valor);

            PdfPCell celulaCabecalhoDifIniciallinha8 = new PdfPCell(new Phrase("8 - Juros não pagos em   " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font8Boldpt));
            // Line 8 is claimed interest minus credited interest, for example 120.50 − 100.00 =
            // 20.50.
            PdfPCell celulaCabecalhoDifIniciallinha8Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosReclamado().subtract(calculo.getJurosCreditado()).toString()), font8Boldpt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8);
            celulaCabecalhoDifIniciallinha8Valor.setHorizontalAlignment(2);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8Valor);

            document.add(tabelaDiferencaInicialConteudo);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaAtualizadaCabecalho = new PdfPTable(1);
            tabelaDiferencaAtualizadaCabecalho.setWidthPercentage(90);
            PdfPCell celulaCabecalhoDifAtualizada = new PdfPCell(new Phrase("II - ATUALIZAÇÃO DOS JUROS NÃO PAGOS PARA:                               " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataFinalCalculo()), font8Boldpt));
            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);
            document.add(tabelaDiferencaAtualizadaCabecalho);

            PdfPTable tabelaDiferencaAtualizada = new PdfPTable(new float[]{1, 1});
            tabelaDiferencaAtualizada.setWidthPercentage(90);

            PdfPCell celulaDiferencaAtualizadaLinha1 = new PdfPCell(new Phrase("1 - Valor de juros não pagos", font7pt));
            celulaDiferencaAtualizadaLinha1.setHorizontalAlignment(0);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1);
            // Uses the first update here and the last one at 217. With a single update both rows
            // show the same value, and an empty list throws.
            PdfPCell celulaDiferencaAtualizadaLinha1Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getListaAtualizacao().get(0).getJuroCorrigido().toString()), font7pt));
            celulaDiferencaAtualizadaLinha1Valor.setHorizontalAlignment(2);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1Valor);

            // Takes the final date of the last period, while the section header at 200 shows the
            // final date of the first period.
            PdfPCell celulaDiferencaAtualizadaLinha7 = new PdfPCell(new Phrase("2 - TOTAL APURADO           " + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), font8Boldpt));
            celulaDiferencaAtualizadaLinha7.setHorizontalAlignment(0);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7);
            PdfPCell celulaDiferencaAtualizadaLinha7Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getListaAtualizacao().get(calculo.getListaAtualizacao().size() - 1).getJuroCorrigido().toString()), font7pt));
            celulaDiferencaAtualizadaLinha7Valor.setHorizontalAlignment(2);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7Valor);

            document.add(tabelaDiferencaAtualizada);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));


            //ADICIONA O ÍNDICE UTILIZADO NA LISTA DE PARAMETROS DO CALCULO
            if (!listaPrametrosCalculo.contains("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice())) {
                listaPrametrosCalculo.add("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice());
            }

            //ADICIONA A LISTA DE MULTA NA LISTA DE PARAMETROS DO CALCULO   
            if (!listaPrametrosCalculo.contains("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %")) {
                listaPrametrosCalculo.add("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %");
            }

            //ADICIONA A LISTA DE HONORÁRIOS  OU VALORES NA LISTA DE PARAMETROS DO CALCULO     
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00")) && !calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00"))) {
                if (!listaPrametrosCalculo.contains("Valor de honorário aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()))) {
                    listaPrametrosCalculo.add("Valor de honorário aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()));
                }
            } else {
                if (!listaPrametrosCalculo.contains("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %")) {
                    listaPrametrosCalculo.add("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %");
                }
            }

            // The deprecated Date(String) constructor parses in the default time zone, and equals
            // compares milliseconds. Only that exact sentinel instant leaves the mora start date
            // out. The contains test runs first, so converteData is called even when the entry is
            // skipped.
            if (!listaPrametrosCalculo.contains("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio())) && !calculo.getMora().getDataInicio().equals(new Date("09/09/1900"))) {
                listaPrametrosCalculo.add("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
            }

            //ADICIONA OS EXPURGOS NA LISTA DE PARAMETROS DO CALCULO SE O MARCADOR FOR "S"
            if (!listaPrametrosCalculo.contains("Aplicação dos expurgos inflacionários dos planos econômicos posteriores") && calculo.getExpurgo().getMarcador().equals("S")) {
                listaPrametrosCalculo.add("Aplicação dos expurgos inflacionários dos planos econômicos posteriores");
            }
                        
            // Uses the same sentinel approach: a start date equal to the fixed date means no
            // remuneratory interest period is listed. The final date is read only when the start
            // is shown.
            if (!listaPrametrosCalculo.contains("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio()) + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal())) && !calculo.getJuroRemuneratorio().getDataInicio().equals(new Date("12/31/1900"))) {
                listaPrametrosCalculo.add("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio()) + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal()));
            }            

            PdfPTable tabelaParametros = new PdfPTable(new float[]{1});
            tabelaParametros.setWidthPercentage(90);

            PdfPCell celulaTituloParametro = new PdfPCell(new Paragraph("PARÂMETROS UTILIZADOS", font8Boldpt));
            celulaTituloParametro.setHorizontalAlignment(1);
            tabelaParametros.addCell(celulaTituloParametro);

            // One bordered row per parameter, in the order they were added above.
            for (String parametroUtilizado : listaPrametrosCalculo) {
                PdfPCell celulaValorParametro = new PdfPCell(new Paragraph(parametroUtilizado, font10pt));
                celulaValorParametro.setHorizontalAlignment(0);
                tabelaParametros.addCell(celulaValorParametro);
            }

            document.add(tabelaParametros);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaAssinatura = new PdfPTable(new float[]{1, 1});
            tabelaAssinatura.setWidthPercentage(90);

            PdfPCell celulaNomeFunci = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeFunci(), font8Boldpt));
            celulaNomeFunci.setHorizontalAlignment(1);
            // Border 0 removes the grid so the names and titles print as a plain signature block.
            celulaNomeFunci.setBorder(0);
            tabelaAssinatura.addCell(celulaNomeFunci);

            PdfPCell celulaNomeGerente = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeGerente(), font8Boldpt));
            celulaNomeGerente.setHorizontalAlignment(1);
            celulaNomeGerente.setBorder(0);
            tabelaAssinatura.addCell(celulaNomeGerente);

            PdfPCell celulaCargoFunci = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeFuncao(), font8Boldpt));
            celulaCargoFunci.setHorizontalAlignment(1);
            celulaCargoFunci.setBorder(0);
            tabelaAssinatura.addCell(celulaCargoFunci);

            PdfPCell celulaCargoGerente = new PdfPCell(new Paragraph("GERENTE DE GRUPO", font8Boldpt));
            celulaCargoGerente.setHorizontalAlignment(1);
            celulaCargoGerente.setBorder(0);
            tabelaAssinatura.addCell(celulaCargoGerente);

            document.add(tabelaAssinatura);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // One row per Atualizacao, in list order. The factor and the interest correction index
            // are truncated to five places with DOWN, so 1.0123456 shows as 1.01234.
            for (Atualizacao atualizacao : calculo.getListaAtualizacao()) {
                PdfPCell celula1 = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), font7pt));
                celula1.setHorizontalAlignment(1);
                table.addCell(celula1);

                PdfPCell celula2 = new PdfPCell(new Phrase(Utils.converterToMoney5Casas(atualizacao.getFatorAtualizacao().setScale(5, RoundingMode.DOWN).toString()), font7pt));
                celula2.setHorizontalAlignment(2);
                table.addCell(celula2);

                PdfPCell celula3 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getValorAtualizacaoMonetaria().toString()), font7pt));
                celula3.setHorizontalAlignment(2);
                table.addCell(celula3);

                PdfPCell celula4 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getValorJuros().toString()), font7pt));
                celula4.setHorizontalAlignment(2);
                table.addCell(celula4);

                PdfPCell celula5 = new PdfPCell(new Phrase(Utils.converterToMoney5Casas(atualizacao.getIndiceCorrecaoJuro().setScale(5, RoundingMode.DOWN).toString()), font7pt));
                celula5.setHorizontalAlignment(2);
                table.addCell(celula5);

                PdfPCell celula6 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getCorrecaoMonetariaJuro().toString()), font7pt));
                celula6.setHorizontalAlignment(2);
                table.addCell(celula6);

                PdfPCell celula7 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getJuroCorrigido().toString()), font7pt));
                celula7.setHorizontalAlignment(2);
                table.addCell(celula7);

            }

            document.add(table);

        } catch (DocumentException | IOException ex) {
            // Only DocumentException and IOException are caught; they are printed and the method
            // returns. ParseException and runtime exceptions propagate, and the finally block
            // closes the document in every case.
            System.out.println(ex);
            return;
        } finally {
            // Closing the document also finishes the writer and the output stream, so the file is
            // complete only after this runs.
            document.close();
        }

    }

}
