package br.com.mimetro.cenopservicoscwb.model.pdf;

import br.com.mimetro.cenopservicoscwb.model.entidade.Atualizacao;
import br.com.mimetro.cenopservicoscwb.model.entidade.Calculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.Funcionario;
import br.com.mimetro.cenopservicoscwb.model.util.Utils;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.Date;

public class GerarPdf {

     Image img;
     private Funcionario usuario= (Funcionario) session.getAttribute("usuarioLogado");   
    
    public void gerarDocumentoPcond(Calculo calculo) throws IOException, DocumentException, ParseException {

        Document document = new Document(PageSize.A4, 10, 10, 50, 50);
        Font courier = new Font(Font.FontFamily.TIMES_ROMAN);
        Font courierBold = new Font(Font.FontFamily.TIMES_ROMAN, 14);
        Font f = new Font(Font.FontFamily.HELVETICA, 10);
        Font f8Boldpt = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font f12Boldpt = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font f7pt = new Font(Font.FontFamily.HELVETICA, 7);
        Font f5pt = new Font(Font.FontFamily.HELVETICA, 5);

        try {

            PdfWriter writer;
            Image img;

            Utils.criarDiretorioPcond(calculo);

            // The host address decides both the output folder and the logo path. The three
            // branches differ in separator style and in the account formatter they use
            // (tratarContaTexto vs tratarConta).
            if (Utils.getIpHost().equals("172.20.0.33")) {
                // FileOutputStream does not create missing folders, so the PCONDNPJ<process
                // number> folder must exist by now; that is why the directory call comes first.
                // The file name is built from client name, account, plan name and final value, so
                // characters not allowed in file names end in an IOException here.
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/PCONDNPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "/CALCULO INTERNO (PCOND) - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
            } else if (Utils.getIpHost().equals("192.168.1.101")) {
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_local\\Desktop\\DistribuidorPoupancaTeste\\PCONDNPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO INTERNO (PCOND) - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
                img = Image.getInstance("C:\\Users\\usuario_local\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            } else {
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\PCONDNPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO INTERNO (PCOND) - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
                img = Image.getInstance("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            }

            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);
            document.open();

            // The logo is drawn at a fixed point near the top of the A4 page. The blank paragraphs
            // added below push the title under it.
            img.setAbsolutePosition(72, 765);
            document.add(img);
            // This table is created here with its header row first, but it is filled in the loop
            // and added only at the end. The header cells must stay the first four added so they
            // form the top row.
            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5});
            // All main tables use 90 % width so their edges line up on the page.
            table.setWidthPercentage(90);

            PdfPCell celulaMesAno = new PdfPCell(new Phrase("Mês/Ano", f7pt));
            celulaMesAno.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaMesAno);

            PdfPCell celulaIndice = new PdfPCell(new Phrase("Índice %", f7pt));
            celulaIndice.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaIndice);

            PdfPCell celulaAtualizacaoMonetaria = new PdfPCell(new Phrase("Atualização Monetária", f7pt));
            celulaAtualizacaoMonetaria.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaAtualizacaoMonetaria);

            PdfPCell celulaDiferenca = new PdfPCell(new Phrase("Diferença", f7pt));
            celulaDiferenca.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaDiferenca);

            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            tabelaTitulo.setWidthPercentage(90);

            // getListaPeriodoCalculo() must be non-empty, because the first period supplies the
            // index name here and the start date for every row of section I. An empty list throws
            // IndexOutOfBoundsException, which is not caught.
            PdfPCell celulaTitulo = new PdfPCell(new Phrase("" + calculo.getPlanoEconomico().getNomePlanoEconomico() + "-"
                    + "ATUALIZAÇÃO DA DIFERENÇA COM BASE NO " + 
                    calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), f8Boldpt));
            celulaTitulo.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaTitulo);

            //cliente
            Paragraph p = new Paragraph();

            p.setIndentationLeft(47);

            Paragraph p2 = new Paragraph();
            p2.setIndentationLeft(47);

            // These empty paragraphs are vertical spacing only; a single space is used because an
            // empty Paragraph adds no line height.
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            p2.add(new Phrase("AUTOR: " + calculo.getCliente().getNomeCliente() + " - CPF/CNPJ: " + calculo.getCliente().getCpf(), f7pt));
            p.add(new Phrase("CONTA: " + Utils.tratarContaTexto(calculo.getNumeroConta().toString()), f7pt));
            document.add(tabelaTitulo);
            document.add(new Paragraph(" "));
            document.add(p2);
            document.add(p);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaInicial = new PdfPTable(1);
            tabelaDiferencaInicial.setWidthPercentage(90);

            PdfPCell celulaCabecalhoDifInicial = new PdfPCell(new Phrase("I - APURAÇÃO DA DIFERENÇA INICIAL", f8Boldpt));
            tabelaDiferencaInicial.addCell(celulaCabecalhoDifInicial);
            document.add(tabelaDiferencaInicial);

            PdfPTable tabelaDiferencaInicialConteudo = new PdfPTable(2);
            tabelaDiferencaInicialConteudo.setWidthPercentage(90);

            PdfPCell celulaCabecalhoDifIniciallinha1 = new PdfPCell(new Phrase("1 - Saldo base da conta para cálculo dos rendimentos em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), f7pt));
            // Row labels across the document cite sums such as (1+2) and (3+4). Every value is
            // printed from calculo as stored; nothing here recomputes or checks them.
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1);
            PdfPCell celulaCabecalhoDifIniciallinha1Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getSaldoBase().toString()), f8Boldpt));
            celulaCabecalhoDifIniciallinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1Valor);

            PdfPCell celulaCabecalhoDifIniciallinha2 = new PdfPCell(new Phrase("2 - Remuneração básica creditada em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                             "
                    + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonPraticado().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", f7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2);
            PdfPCell celulaCabecalhoDifIniciallinha2Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoBasica().toString()), f7pt));
            celulaCabecalhoDifIniciallinha2Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2Valor);

            PdfPCell celulaCabecalhoDifIniciallinha3 = new PdfPCell(new Phrase("3 - Juros creditados  em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                                                      "
                    + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", f7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3);
            PdfPCell celulaCabecalhoDifIniciallinha3Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosCreditado().toString()), f7pt));
            celulaCabecalhoDifIniciallinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3Valor);

            PdfPCell celulaCabecalhoDifIniciallinha4 = new PdfPCell(new Phrase("4 - Total de rendimentos  creditados  em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), f7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4);
            PdfPCell celulaCabecalhoDifIniciallinha4Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getTotRendCreditado().toString()), f8Boldpt));
            celulaCabecalhoDifIniciallinha4Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4Valor);

            // The runs of spaces inside labels push the percentage toward the right edge of the
            // cell; changing them moves the figure.
            PdfPCell celulaCabecalhoDifIniciallinha5 = new PdfPCell(new Phrase("5 - Remuneração básica em função do índice reclamado                   "
                    + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonReal().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", f7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5);
            PdfPCell celulaCabecalhoDifIniciallinha5Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoReclamada().toString()), f7pt));
            celulaCabecalhoDifIniciallinha5Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5Valor);

            PdfPCell celulaCabecalhoDifIniciallinha6 = new PdfPCell(new Phrase("6 - Juros em função do índice reclamado                                               "
                    + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().multiply(new BigDecimal("100")).setScale(5).toString()) + "%", f7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6);
            PdfPCell celulaCabecalhoDifIniciallinha6Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosReclamado().toString()), f7pt));
            celulaCabecalhoDifIniciallinha6Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6Valor);

            PdfPCell celulaCabecalhoDifIniciallinha7 = new PdfPCell(new Phrase("7 - Total de rendimentos reclamados para o mês de  "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), f7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7);
            PdfPCell celulaCabecalhoDifIniciallinha7Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getTotRendReclamado().toString()), f8Boldpt));
            celulaCabecalhoDifIniciallinha7Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7Valor);

            PdfPCell celulaCabecalhoDifIniciallinha8 = new PdfPCell(new Phrase("8 - Diferença em   "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), f8Boldpt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8);
            PdfPCell celulaCabecalhoDifIniciallinha8Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getValorDiferenca().toString()), f8Boldpt));
            celulaCabecalhoDifIniciallinha8Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8Valor);

            document.add(tabelaDiferencaInicialConteudo);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // tabela II
            PdfPTable tabelaDiferencaAtualizadaCabecalho = new PdfPTable(1);
            tabelaDiferencaAtualizadaCabecalho.setWidthPercentage(90);

            PdfPCell celulaCabecalhoDifAtualizada = new PdfPCell(new Phrase("II - ATUALIZAÇÃO DA DIFERENÇA INICIAL PARA:                               "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataFinalCalculo()), f8Boldpt));
            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);

            document.add(tabelaDiferencaAtualizadaCabecalho);

            // Two equal columns: a label cell then a value cell for each row. An optional row (2
            // or 4) must still add both cells or every later row is misaligned.
            PdfPTable tabelaDiferencaAtualizada = new PdfPTable(new float[]{1, 1});
            tabelaDiferencaAtualizada.setWidthPercentage(90);

            PdfPCell celulaDiferencaAtualizadaLinha1 = new PdfPCell(new Phrase("1 - Valor da diferença atualizada", f7pt));
            celulaDiferencaAtualizadaLinha1.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1);
            PdfPCell celulaDiferencaAtualizadaLinha1Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorDiferencaAtualizado().toString()), f7pt));
            celulaDiferencaAtualizadaLinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1Valor);

            // BigDecimal.equals also compares scale, so only a zero held as 0.00 takes this
            // branch. A zero stored as 0 or 0.000 falls to the else branch and prints the
            // compound-interest label.
            if (calculo.getJuroRemuneratorio().getValorJuro().equals(new BigDecimal("0.00"))) {
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase("2 - Sem juros remuneratórios (incidência única no mês do plano)", f7pt));
                celulaJuroContratualTitulo.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);
                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), f7pt));
                celulaJuroContratualValor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);
            } else {
                // The printed rate is (1.005^n − 1) × 100, truncated to five places. For n = 12
                // months: 1.005^12 = 1.0616778…, giving 6.16778 %. pow needs a non-negative month
                // count, or it throws ArithmeticException.
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase("2 - Juros contratuais de 0,5% ao mês , capitalizados  "
                        + Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal()) + "  meses  "
                        + Utils.converterToMoney5Casas(new BigDecimal("1.005").pow(Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal())).subtract(new BigDecimal("1.00")).multiply(new BigDecimal("100.00")).setScale(5, RoundingMode.DOWN).toString()) + " %", f7pt));
                celulaJuroContratualTitulo.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);
                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), f7pt));
                celulaJuroContratualValor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);
            }

            PdfPCell celulaDiferencaAtualizadaLinha4 = new PdfPCell(new Phrase("3 - Subtotal - Diferença  atualizada e com juros contratuais (1+2)", f8Boldpt));
            celulaDiferencaAtualizadaLinha4.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha4);
            PdfPCell celulaDiferencaAtualizadaLinha4Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorAtualizadoComJuroContratual().toString()), f8Boldpt));
            celulaDiferencaAtualizadaLinha4Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha4Valor);

            // new Date(String) reads "01/10/2003" as month/day/year, so the cutoff is 10 January
            // 2003, and "09/09/1900" is 9 September 1900. Both checks are strict, so a mora start
            // date exactly on the cutoff matches neither branch and no row 4 is printed.
            if (calculo.getMora().getDataInicio().before(new Date("01/10/2003")) && calculo.getMora().getDataInicio().after(new Date("09/09/1900"))) {
                PdfPCell celulaDiferencaAtualizadaLinha2 = new PdfPCell(new Phrase("4 - Juros de Mora de 0,5%  a partir de "
                        + Utils.converteData(calculo.getMora().getDataInicio()) + " "
                        + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")) + " mês(es)  "
                        + "    " + Utils.converterToMoney5Casas((new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")))).multiply(new BigDecimal("0.5").setScale(5)).toString()) + "%", f7pt));
                celulaDiferencaAtualizadaLinha2.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2);
                PdfPCell celulaDiferencaAtualizadaLinha2Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPre().toString()), f7pt));
                celulaDiferencaAtualizadaLinha2Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2Valor);
                PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(new Phrase("4.1 - Juros de Mora de 1,0%  a partir de "
                        + Utils.converteData(new Date("01/10/2003")) + " " + Utils.diferencaDataMes2(new Date("01/10/2003"), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())
                        + " mês(es)     "
                        + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(new Date("01/10/2003"), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).multiply(new BigDecimal("1.00").setScale(5)).toString()) + "%", f7pt));
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(Element.ALIGN_JUSTIFIED_ALL);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);
                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), f7pt));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);

            } else if (calculo.getMora().getDataInicio().after(new Date("01/10/2003"))) {
                PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(new Phrase("4.1 - Juros de Mora de 1,0%  a partir de "
                        + Utils.converteData(calculo.getMora().getDataInicio()) + " "
                        + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()) + " mês(es)         "
                        + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).multiply(new BigDecimal("1.00").setScale(4)).toString()) + "%", f7pt));
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(Element.ALIGN_JUSTIFIED_ALL);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);
                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), f7pt));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);
            }

            // linha 5
            PdfPCell celulaDiferencaAtualizadaLinha5 = new PdfPCell(new Phrase("5 - Subtotal - Valor atualizado com juros de mora (3+4)", f8Boldpt));
            celulaDiferencaAtualizadaLinha5.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5);
            PdfPCell celulaDiferencaAtualizadaLinha5Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorAtualizadoComMora().toString()), f7pt));
            celulaDiferencaAtualizadaLinha5Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5Valor);

            // linha 6
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00")) && !calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00"))) {
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios", f7pt));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            } else {
                // The fee rate goes through converterToMoney, so it is shown with the money format
                // followed by "%".
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios           "
                        + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + "%", f7pt));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);

            }

            PdfPCell celulaDiferencaAtualizadaLinha6Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()), f7pt));
            celulaDiferencaAtualizadaLinha6Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6Valor);

            // linha 7
            PdfPCell celulaDiferencaAtualizadaLinha7 = new PdfPCell(new Phrase("7 - Multa  artigo 475 J                    "
                    + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + "%", f7pt));
            celulaDiferencaAtualizadaLinha7.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7);

            PdfPCell celulaDiferencaAtualizadaLinha7Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMulta().getValorMulta().toString()), f7pt));
            celulaDiferencaAtualizadaLinha7Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7Valor);

            // linha 8
            PdfPCell celulaDiferencaAtualizadaLinha8 = new PdfPCell(new Phrase("8- TOTAL APURADO           "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), f8Boldpt));
            celulaDiferencaAtualizadaLinha8.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha8);

            PdfPCell celulaDiferencaAtualizadaLinha8Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorFinal().toString()), f7pt));
            celulaDiferencaAtualizadaLinha8Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha8Valor);

            document.add(tabelaDiferencaAtualizada);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // ASSINATURA
            PdfPTable tabelaAssinatura = new PdfPTable(new float[]{1, 1});
            tabelaAssinatura.setWidthPercentage(90);
            
            // usuario must be set before this method runs; a null here throws
            // NullPointerException, which is not caught.
            PdfPCell celulaNomeFunci = new PdfPCell(new Paragraph(usuario.getNomeFunci(), f8Boldpt));
            celulaNomeFunci.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaNomeFunci.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaNomeFunci);
            PdfPCell celulaNomeGerente = new PdfPCell(new Paragraph(usuario.getNomeGerente(), f8Boldpt));
            celulaNomeGerente.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaNomeGerente.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaNomeGerente);
            PdfPCell celulaCargoFunci = new PdfPCell(new Paragraph(usuario.getNomeFuncao(), f8Boldpt));
            celulaCargoFunci.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaCargoFunci.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaCargoFunci);
            PdfPCell celulaCargoGerente = new PdfPCell(new Paragraph("GERENTE DE GRUPO", f8Boldpt));
            celulaCargoGerente.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaCargoGerente.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaCargoGerente);
            
            document.add(tabelaAssinatura);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // PCOND
            for (Atualizacao atualizacao : calculo.getListaAtualizacao()) {
                PdfPCell celula1 = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), f7pt));
                celula1.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(celula1);

                // The factor is truncated, not rounded, to five places. For example, 1.0123456
                // prints as 1.01234.
                PdfPCell celula2 = new PdfPCell(new Phrase(Utils.converterToMoney5Casas(atualizacao.getFatorAtualizacao().setScale(5, RoundingMode.DOWN).toString()), f7pt));
                celula2.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula2);

                PdfPCell celula3 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getValorAtualizacaoMonetaria().toString()), f7pt));
                celula3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula3);

                PdfPCell celula4 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getSaldoAtualizadoDiferenca().toString()), f7pt));
                celula4.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula4);

            }
            document.add(table);

        } catch (DocumentException | IOException ex) {
            System.out.println(ex);
        } finally {
            // Closing in finally flushes and ends the PDF even when a later add fails, so a partly
            // built document is still closed.
            document.close();
        }

    }
}
