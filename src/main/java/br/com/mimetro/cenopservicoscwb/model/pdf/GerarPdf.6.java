package br.com.mimetro.cenopservicoscwb.model.pdf;

import br.com.mimetro.cenopservicoscwb.model.entidade.Atualizacao;
import br.com.mimetro.cenopservicoscwb.model.entidade.Calculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.PeriodoCalculo;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GerarPdf {

    Image img;

    /**
     * Builds one calculation report as a PDF in a folder chosen by host. Sections are added in
     * order: logo, title, author and account, I (initial difference), II (updated difference),
     * parameters, signatures, then the monthly update table. The first calculation period supplies
     * the index name and start dates. The last period supplies the end date for mora and the
     * total.
     */
    public void gerarDocumentoPj(Calculo calculo, Date dataInicioTrimestre) throws IOException, DocumentException, ParseException {
        List<String> listaPrametrosCalculo = new ArrayList<String>();
        // A4 page with 10 pt left and right margins and 50 pt top and bottom margins.
        Document document = new Document(PageSize.A4, 10, 10, 50, 50);
        Font fontNormal = new Font(Font.FontFamily.TIMES_ROMAN);
        Font fontTimes14 = new Font(Font.FontFamily.TIMES_ROMAN, 14);
        Font font10pt = new Font(Font.FontFamily.HELVETICA, 10);
        Font font8Boldpt = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font fontTitulo = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font font7pt = new Font(Font.FontFamily.HELVETICA, 7);
        Font font5pt = new Font(Font.FontFamily.HELVETICA, 5);
        try {
            // The target folder must exist before FileOutputStream opens the file.
            // FileOutputStream does not create missing parent folders; it throws
            // FileNotFoundException, which the catch below handles as an IOException.
            Utils.criarDiretorioPdf(calculo);
            // Local de gravação do PDF e do logotipo conforme o servidor em execução
            PdfWriter writer;
            Image img;
            // The output folder and the logo file are chosen by the host address, and any
            // unmatched host falls to the last branch. The file name is built from the NPJ folder,
            // the client name, the account, the plan name and the formatted final value. Two
            // calculations with the same values overwrite each other's file.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/"
                        + "NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "/" + "CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico()
                        + " - " + (Utils.converterToMoney(calculo.getValorFinal().toString())) + ".pdf"));
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
            } else if (Utils.getIpHost().equals("192.168.1.101")) {
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\" + "NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\" + "CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico()
                        + " - " + (Utils.converterToMoney(calculo.getValorFinal().toString())) + ".pdf"));
                img = Image.getInstance("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            } else {
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_padrao\\Desktop\\DistribuidorPoupancaTeste\\" + "NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\" + "CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico()
                        + " - " + (Utils.converterToMoney(calculo.getValorFinal().toString())) + ".pdf"));
                img = Image.getInstance("C:\\Users\\usuario_padrao\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            }
            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            // The page event must be registered before open() so the first page also gets the
            // header and footer events.
            writer.setPageEvent(event);
            document.open();

            // The coordinates are points from the bottom-left corner of the A4 page (595 × 842
            // pt), which puts the logo near the top left. An absolute image takes no space in the
            // flow, so the blank paragraphs below push the text underneath it.
            img.setAbsolutePosition(72, 765);
            document.add(img);

            // Four columns of equal relative width. Only the header cells are added here; the data
            // rows are filled at the end of the method.
            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5});
            table.setWidthPercentage(90);
            PdfPCell celula1 = new PdfPCell(new Phrase("M\u00eas/Ano", font7pt));
            celula1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celula1);
            PdfPCell celula2 = new PdfPCell((new Phrase("\u00cdndice %", font7pt)));
            celula2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celula2);
            PdfPCell celula3 = new PdfPCell((new Phrase("Atualiza\u00e7\u00e3o Monet\u00e1ria", font7pt)));
            celula3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celula3);
            PdfPCell celula4 = new PdfPCell((new Phrase("Diferen\u00e7a", font7pt)));
            celula4.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celula4);

            // A single column, so the value 48 is only a relative width.
            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            tabelaTitulo.setWidthPercentage(90);
            // get(0) needs at least one calculation period; an empty list throws
            // IndexOutOfBoundsException, which is not caught here.
            PdfPCell celulaTitulo = new PdfPCell(new Phrase(calculo.getPlanoEconomico().getNomePlanoEconomico() + "-ATUALIZA\u00c7\u00c3O DA DIFEREN\u00c7A COM BASE NO "
                    + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), font8Boldpt));
            celulaTitulo.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaTitulo);

            Paragraph p = new Paragraph();
            p.setIndentationLeft(47);
            Paragraph p2 = new Paragraph();
            p2.setIndentationLeft(47);

            // These blank paragraphs keep the title clear of the absolutely placed logo.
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
            PdfPCell celulaCabecalhoDifInicial = new PdfPCell(new Phrase("I - APURA\u00c7\u00c3O DA DIFEREN\u00c7A INICIAL", font8Boldpt));
            tabelaDiferencaInicial.addCell(celulaCabecalhoDifInicial);
            document.add(tabelaDiferencaInicial);
            // Two columns, label then value. Each of the eight lines below adds one pair so the
            // rows stay aligned.
            PdfPTable tabelaDiferencaInicialConteudo = new PdfPTable(2);
            tabelaDiferencaInicialConteudo.setWidthPercentage(90);

            PdfPCell celulaCabecalhoDifIniciallinha1 = new PdfPCell(new Phrase("1 - Saldo base da conta para c\u00e1lculo dos rendimentos em " + Utils.converteData(dataInicioTrimestre), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1);
            PdfPCell celulaCabecalhoDifIniciallinha1Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getSaldoBase().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1Valor);

            PdfPCell celulaCabecalhoDifIniciallinha2 = new PdfPCell(new Phrase("2 - Remunera\u00e7\u00e3o b\u00e1sica creditada em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2);
            PdfPCell celulaCabecalhoDifIniciallinha2Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoBasica().toString()), font7pt));
            celulaCabecalhoDifIniciallinha2Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2Valor);

            PdfPCell celulaCabecalhoDifIniciallinha3 = new PdfPCell(new Phrase("3 - Juros creditados  em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3);
            PdfPCell celulaCabecalhoDifIniciallinha3Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosCreditado().toString()), font7pt));
            celulaCabecalhoDifIniciallinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3Valor);

            PdfPCell celulaCabecalhoDifIniciallinha4 = new PdfPCell(new Phrase("4 - Total de rendimentos  creditados  em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4);
            PdfPCell celulaCabecalhoDifIniciallinha4Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getTotRendCreditado().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha4Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4Valor);

            PdfPCell celulaCabecalhoDifIniciallinha5 = new PdfPCell(new Phrase("5 - Remunera\u00e7\u00e3o b\u00e1sica em fun\u00e7\u00e3o do \u00edndice reclamado", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5);
            PdfPCell celulaCabecalhoDifIniciallinha5Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoReclamada().toString()), font7pt));
            celulaCabecalhoDifIniciallinha5Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5Valor);

            PdfPCell celulaCabecalhoDifIniciallinha6 = new PdfPCell(new Phrase("6 - Juros em fun\u00e7\u00e3o do \u00edndice reclamado", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6);
            PdfPCell celulaCabecalhoDifIniciallinha6Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosReclamado().toString()), font7pt));
            celulaCabecalhoDifIniciallinha6Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6Valor);

            PdfPCell celulaCabecalhoDifIniciallinha7 = new PdfPCell(new Phrase("7 - Total de rendimentos reclamados para o m\u00eas de  " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7);
            PdfPCell celulaCabecalhoDifIniciallinha7Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getTotRendReclamado().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha7Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7Valor);

            PdfPCell celulaCabecalhoDifIniciallinha8 = new PdfPCell(new Phrase("8 - Diferen\u00e7a em   " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font8Boldpt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8);
            PdfPCell celulaCabecalhoDifIniciallinha8Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getValorDiferenca().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha8Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8Valor);

            document.add(tabelaDiferencaInicialConteudo);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaAtualizadaCabecalho = new PdfPTable(1);
            tabelaDiferencaAtualizadaCabecalho.setWidthPercentage(90);
            PdfPCell celulaCabecalhoDifAtualizada = new PdfPCell(new Phrase("II - ATUALIZA\u00c7\u00c3O DA DIFEREN\u00c7A INICIAL PARA:                               "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataFinalCalculo()), font8Boldpt));
            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);
            document.add(tabelaDiferencaAtualizadaCabecalho);

            // Two equal columns. Every item must add a label cell and then a value cell, in that
            // order.
            PdfPTable tabelaDiferencaAtualizada = new PdfPTable(new float[]{1, 1});
            tabelaDiferencaAtualizada.setWidthPercentage(90);

            PdfPCell celulaDiferencaAtualizadaLinha1 = new PdfPCell(new Phrase("1 - Valor da diferen\u00e7a atualizada", font7pt));
            celulaDiferencaAtualizadaLinha1.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1);
            PdfPCell celulaDiferencaAtualizadaLinha1Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorDiferencaAtualizado().toString()), font7pt));
            celulaDiferencaAtualizadaLinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1Valor);

            // BigDecimal.equals compares scale as well as value, so only a zero held as 0.00 takes
            // this branch. A zero with another scale, such as 0 or 0.000, takes the
            // compounded-interest branch instead.
            if (calculo.getJuroRemuneratorio().getValorJuro().equals(new BigDecimal("0.00"))) {//Juros Contratuais
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase("2 - Sem juros remunerat\u00f3rios (incid\u00eancia \u00fanica no m\u00eas do plano)", font7pt));
                celulaJuroContratualTitulo.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);
                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), font7pt));
                celulaJuroContratualValor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);

            } else {//Juros Contratuais
                //Taxa de 0,5% ao mês capitalizada pelo número de meses
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase("2 - Juros contratuais de 0,5% ao m\u00eas , capitalizados  "
                        + (Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal())) + "  meses  "
                        + Utils.converterToMoney5Casas((new BigDecimal("1.005").pow(Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal())).subtract(new BigDecimal("1.00")).multiply(new BigDecimal("100.00")).setScale(5, RoundingMode.DOWN)).toString())
                        + " %", font7pt));
                // The label above shows (1.005^n − 1) × 100, cut down to five decimals, with n the
                // month count between the interest dates. For n = 12, 1.005^12 ≈ 1.0616778, which
                // prints as 6.16778 %.
                celulaJuroContratualTitulo.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);
                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), font7pt));
                celulaJuroContratualValor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);
            }

            PdfPCell celulaDiferencaAtualizadaLinha4 = new PdfPCell(new Phrase("3 - Subtotal - Diferen\u00e7a  atualizada e com juros contratuais (1+2)", font8Boldpt));
            celulaDiferencaAtualizadaLinha4.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha4);
            PdfPCell celulaDiferencaAtualizadaLinha4Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorAtualizadoComJuroContratual().toString()), font8Boldpt));
            celulaDiferencaAtualizadaLinha4Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha4Valor);

            // The start date decides the mora rows. Strictly between the placeholder date and the
            // cutoff gives two rows: 0.5 % up to the cutoff and 1 % after it. Strictly after the
            // cutoff gives a single 1 % row. A start equal to the cutoff, or not after the
            // placeholder, adds no mora row, so item 5 follows item 3. Date(String) reads these
            // literals as month/day/year.
            if (calculo.getMora().getDataInicio().before(new Date("01/10/2003")) && calculo.getMora().getDataInicio().after(new Date("09/09/1900"))) {
                //Aplicação de taxa de 0,5% até a data de corte
                PdfPCell celulaDiferencaAtualizadaLinha2 = new PdfPCell(new Phrase("4 - Juros de Mora de 0,5%  a partir de "
                        + Utils.converteData(calculo.getMora().getDataInicio()) + " " + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")) + " m\u00eas(es)      "
                        + Utils.converterToMoney5Casas((new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003"))).multiply(new BigDecimal("0.5").setScale(5))).toString()) + "%", font7pt));
                // The percentage is months × 0.5 at scale 5, so 10 months before the cutoff prints
                // 5.00000 %.
                celulaDiferencaAtualizadaLinha2.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2);
                PdfPCell celulaDiferencaAtualizadaLinha2Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPre().toString()), font7pt));
                celulaDiferencaAtualizadaLinha2Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2Valor);
                //Aplicação de taxa de 1% a partir da data de corte
                PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(new Phrase("4.1 - Juros de Mora de 1,0%  a partir de "
                        + Utils.converteData(new Date("01/10/2003")) + " " + Utils.diferencaDataMes2(new Date("01/10/2003"),
                                calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()) + " m\u00eas(es)     "
                        + Utils.converterToMoney5Casas((new BigDecimal(Utils.diferencaDataMes2(new Date("01/10/2003"),
                                        calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).multiply(new BigDecimal("1.00").setScale(5))).toString()) + "%", font7pt));
                // The months run from the cutoff to the final date of the last calculation period,
                // times 1.00. For example, 24 months prints 24.00000 %.
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(Element.ALIGN_JUSTIFIED_ALL);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);
                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), font7pt));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);

            } else if (calculo.getMora().getDataInicio().after(new Date("01/10/2003"))) {
                //Aplicação de taxa de 1%
                PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(new Phrase("4.1 - Juros de Mora de 1,0%  a partir de "
                        + Utils.converteData(calculo.getMora().getDataInicio()) + " " + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(),
                                calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()) + " m\u00eas(es)         "
                        + Utils.converterToMoney5Casas((new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(),
                                        calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).multiply(new BigDecimal("1.00").setScale(4))).toString()) + "%", font7pt));
                // The months run from the mora start to the final date of the last period, at 1 %
                // each. Here the scale is 4, so 24 months prints 24.0000 %.
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(Element.ALIGN_JUSTIFIED_ALL);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);
                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), font7pt));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);
            }

            PdfPCell celulaDiferencaAtualizadaLinha5 = new PdfPCell(new Phrase("5 - Subtotal - Valor atualizado com juros de mora (3+4)", font8Boldpt));
            celulaDiferencaAtualizadaLinha5.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5);
            PdfPCell celulaDiferencaAtualizadaLinha5Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorAtualizadoComMora().toString()), font7pt));
            celulaDiferencaAtualizadaLinha5Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5Valor);

            // A zero rate with a non-zero value means a fixed fee, so the label shows no
            // percentage. The same test picks the parameter line further down. Each branch adds
            // exactly one label cell, and the shared value cell after the if completes the
            // two-column row. PdfPTable writes only complete rows, so one cell more or less would
            // shift every later label against its value.
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00")) && (!calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00")))) {

                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honor\u00e1rios advocat\u00edcios", font7pt));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            } else {

                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honor\u00e1rios advocat\u00edcios           "
                        + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + "%", font7pt));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            }
            PdfPCell celulaDiferencaAtualizadaLinha6Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()), font7pt));
            celulaDiferencaAtualizadaLinha6Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6Valor);

            //Multa artigo 475 J
            PdfPCell celulaDiferencaAtualizadaLinha7 = new PdfPCell(new Phrase("7 - Multa  artigo 475 J                    "
                    + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + "%", font7pt));
            celulaDiferencaAtualizadaLinha7.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7);
            PdfPCell celulaDiferencaAtualizadaLinha7Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMulta().getValorMulta().toString()), font7pt));
            celulaDiferencaAtualizadaLinha7Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7Valor);

            PdfPCell celulaDiferencaAtualizadaLinha8 = new PdfPCell(new Phrase("8- TOTAL APURADO           "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), font8Boldpt));
            celulaDiferencaAtualizadaLinha8.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha8);
            PdfPCell celulaDiferencaAtualizadaLinha8Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorFinal().toString()), font7pt));
            celulaDiferencaAtualizadaLinha8Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha8Valor);

            document.add(tabelaDiferencaAtualizada);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // The list is created fresh on each call, so these contains checks only stop the same
            // text from being added twice within one report. Insertion order is the order printed
            // in the parameter table.
            if (!listaPrametrosCalculo.contains("\u00cdndice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice())) {
                listaPrametrosCalculo.add("\u00cdndice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice());
            }

            if (!listaPrametrosCalculo.contains("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %")) {
                listaPrametrosCalculo.add("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %");
            }

            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00")) && (!calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00")))) {
                if (!listaPrametrosCalculo.contains("Valor de honor\u00e1rio aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()))) {
                    listaPrametrosCalculo.add("Valor de honor\u00e1rio aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()));
                }
            } else if (!listaPrametrosCalculo.contains("Taxa de honor\u00e1rio aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %")) {
                listaPrametrosCalculo.add("Taxa de honor\u00e1rio aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %");
            }

            // A mora start equal to the placeholder date means no mora date is listed.
            if (!listaPrametrosCalculo.contains("Data in\u00edcio de mora: " + Utils.converteData(calculo.getMora().getDataInicio())) && (!calculo.getMora().getDataInicio().equals(new Date("09/09/1900")))) {
                listaPrametrosCalculo.add("Data in\u00edcio de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
            }

            // Only the exact marker "S" adds this line. Any other value, including lower case,
            // leaves it out.
            if (!listaPrametrosCalculo.contains("Aplica\u00e7\u00e3o dos expurgos inflacion\u00e1rios dos planos econ\u00f4micos posteriores") && calculo.getExpurgo().getMarcador().equals("S")) {
                listaPrametrosCalculo.add("Aplica\u00e7\u00e3o dos expurgos inflacion\u00e1rios dos planos econ\u00f4micos posteriores");
            }

            // A remunerative-interest start equal to this placeholder date leaves the line out,
            // whatever the end date is.
            if (!listaPrametrosCalculo.contains("Aplica\u00e7\u00e3o de juros remunerat\u00f3rios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio())
                    + " at\u00e9 " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal())) && (!calculo.getJuroRemuneratorio().getDataInicio().equals(new Date("12/31/1900")))) {
                listaPrametrosCalculo.add("Aplica\u00e7\u00e3o de juros remunerat\u00f3rios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio())
                        + " at\u00e9 " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal()));
            }

            PdfPTable tabelaParametros = new PdfPTable(new float[]{1});
            tabelaParametros.setWidthPercentage(90);
            PdfPCell celulaTituloParametro = new PdfPCell(new Paragraph("PAR\u00c2METROS UTILIZADOS", font8Boldpt));
            celulaTituloParametro.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaParametros.addCell(celulaTituloParametro);

            for (String parametroUtilizado : listaPrametrosCalculo) {
                PdfPCell celulaValorParametro = new PdfPCell(new Paragraph(parametroUtilizado, font10pt));
                celulaValorParametro.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaParametros.addCell(celulaValorParametro);
            }
            document.add(tabelaParametros);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaAssinatura = new PdfPTable(new float[]{1, 1});
            tabelaAssinatura.setWidthPercentage(90);

            PdfPCell celulaNomeFunci = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeFunci(), font8Boldpt));
            celulaNomeFunci.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaNomeFunci.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaNomeFunci);
            PdfPCell celulaNomeGerente = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeGerente(), font8Boldpt));
            celulaNomeGerente.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaNomeGerente.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaNomeGerente);
            PdfPCell celulaCargoFunci = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeFuncao(), font8Boldpt));
            celulaCargoFunci.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaCargoFunci.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaCargoFunci);
            PdfPCell celulaCargoGerente = new PdfPCell(new Paragraph("GERENTE DE GRUPO", font8Boldpt));
            celulaCargoGerente.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaCargoGerente.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaCargoGerente);

            document.add(tabelaAssinatura);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // The monthly rows are added only now, after the signature block, so this table prints
            // last. Its header cells were added when it was created. Four cells per entry keep
            // each entry on one row of the four columns. An empty list prints the header row
            // alone.
            for (Atualizacao atualizacao : calculo.getListaAtualizacao()) {

                PdfPCell celula1b = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), font7pt));
                celula1b.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(celula1b);

                // The factor is truncated, not rounded, to five places before formatting, so
                // 1.234567 becomes 1.23456.
                PdfPCell celula2b = new PdfPCell(new Phrase(Utils.converterToMoney5Casas(atualizacao.getFatorAtualizacao().setScale(5, RoundingMode.DOWN).toString()), font7pt));
                celula2b.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula2b);
                PdfPCell celula3b = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getValorAtualizacaoMonetaria().toString()), font7pt));
                celula3b.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula3b);
                PdfPCell celula4b = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getSaldoAtualizadoDiferenca().toString()), font7pt));
                celula4b.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula4b);

            }

            document.add(table);

        } catch (DocumentException | IOException e) {
            // Only DocumentException and IOException are handled, and only by printing.
            // ParseException and runtime errors such as null or index errors reach the caller
            // after the finally block.
            System.out.println(e);
        } finally {
            // close() ends the PDF and closes the writer's output stream. It runs on failure too,
            // so a partly built report is still closed.
            document.close();
        }

    }

}
