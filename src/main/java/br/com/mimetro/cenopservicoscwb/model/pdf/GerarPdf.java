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
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * Gera o relatório PDF do cálculo de atualização.
 */
public class GerarPdf {

    Image img;
    /**
     * The fields are filled on construction, so a GerarPdf can only be built during a JSF request.
     * FacesContext.getCurrentInstance() is null outside one. getSession(false) returns null
     * instead of creating a session, and in that case line 42 throws NullPointerException.
     */
    private FacesContext fc = FacesContext.getCurrentInstance();
    private HttpSession session = (HttpSession) fc.getExternalContext().getSession(false);
    private Funcionario usuario = (Funcionario) session.getAttribute("usuarioLogado");

    /**
     * Resolves nomeArquivo inside pasta and refuses any name whose canonical parent is not exactly
     * the canonical folder. Client and plan names become part of the file name. A name with a path
     * separator or ".." would land in another folder or in a subfolder, so it gets an IOException
     * and nothing is written.
     */
    private static File arquivoNaPasta(String pasta, String nomeArquivo) throws IOException {
        File base = new File(pasta).getCanonicalFile();
        File arquivo = new File(base, nomeArquivo).getCanonicalFile();
        // Both sides are canonical, so "." segments and links are resolved before the comparison.
        // A name that resolves into a subfolder of base fails here too.
        if (!base.equals(arquivo.getParentFile())) {
            throw new IOException("Nome de arquivo inválido: " + nomeArquivo);
        }
        return arquivo;
    }

    /**
     * Writes one PDF for calculo into a folder chosen by the host. getListaPeriodoCalculo() must
     * be non-empty: the first period supplies the start date and index name, and the last supplies
     * the end date. Document and I/O failures are printed and end the method without rethrowing.
     * ParseException and runtime exceptions such as ArithmeticException still propagate to the
     * caller.
     */
    public void gerarDocumento(final Calculo calculo) throws IOException, DocumentException, ParseException {

        /**
         * Lista de parâmetros para o cálculo de atualização
         */
        List<String> listaPrametrosCalculo = new ArrayList<String>();

        /**
         * Cria um documento
         */
        Document document = new Document(PageSize.A4, 10, 10, 50, 50);

        /**
         * Cria uma fonte para o documento
         */
        Font fonteNormal12 = new Font(Font.FontFamily.TIMES_ROMAN);
        Font fonteNormal14 = new Font(Font.FontFamily.TIMES_ROMAN, 14);
        Font fonteNormal10 = new Font(Font.FontFamily.HELVETICA, 10);
        Font fonteNegrito8 = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font fonteNegrito12 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font fonteNormal7 = new Font(Font.FontFamily.HELVETICA, 7);
        Font fonteNormal5 = new Font(Font.FontFamily.HELVETICA, 5);

        /**
         * Iniciando bloco de tratamento de excessões
         */
        try {

            // This folder step runs before any FileOutputStream is opened. Opening a stream into a
            // missing folder fails with FileNotFoundException.
            Utils.criarDiretorioPdf(calculo);

            /**
             * Obtenção da instancia caminho/nome do arquivo a ser gerado
             */
            PdfWriter writer;

            // The host address selects both the output folder and the logo file. Every branch must
            // assign writer and img, because both are used unconditionally after the if. The
            // process number is appended directly to "NPJ" with no separator, so process 123 gives
            // a folder ending in "NPJ123". The final value is part of the file name. The same
            // values reuse the same name, and FileOutputStream truncates the existing file.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                writer = PdfWriter.getInstance(document,
                        new FileOutputStream(arquivoNaPasta("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/NPJ"
                                + calculo.getProtocoloGsv().getNpj().getNrPrc().toString(), "CALCULO DEFESA - "
                                + calculo.getCliente().getNomeCliente() + " - "
                                + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - "
                                + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - "
                                + Utils.converterToMoney(calculo.getValorFinal().toString())
                                + ".pdf")));
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");

            } else if (Utils.getIpHost().equals("192.168.1.101")) {

                writer = PdfWriter.getInstance(document,
                        new FileOutputStream(arquivoNaPasta("C:\\Users\\usuario_local\\Desktop\\DistribuidorPoupancaTeste\\NPJ"
                                + calculo.getProtocoloGsv().getNpj().getNrPrc().toString(), "CALCULO DEFESA - "
                                + calculo.getCliente().getNomeCliente() + " - "
                                + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - "
                                + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - "
                                + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf")));

                img = Image.getInstance("C:\\Users\\usuario_local\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            } else {
                writer = PdfWriter.getInstance(document,
                        new FileOutputStream(arquivoNaPasta("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\NPJ"
                                + calculo.getProtocoloGsv().getNpj().getNrPrc().toString(), "CALCULO DEFESA - "
                                + calculo.getCliente().getNomeCliente() + " - "
                                + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - "
                                + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - "
                                + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf")));
                img = Image.getInstance("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            }

            /**
             * Cria Evento para criar cabeçalho e rodapé nas paginas
             */
            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            // The page event is registered before open(), so the first page's start and end events
            // go through it.
            writer.setPageEvent(event);

            /**
             * Abertura do documento
             */
            document.open();

            /**
             * Inserção da imagem de logo da Cenop
             */
            img.setAbsolutePosition(72, 765);
            // An absolutely positioned image takes no space in the text flow. Positions are in
            // points from the bottom-left corner, and A4 is 595 × 842. With a top margin of 50,
            // content starts at y = 792, so the logo's lower edge at 765 sits 27 points into the
            // content area. The blank paragraphs at line 190 push the title below it.
            document.add(img);

            /**
             * Criação da tabela e suas configurações iniciais
             */
            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5});
            // The four equal relative widths give each column 25%. The table is filled now with
            // its header row but added only at line 584, after the signatures. The monthly detail
            // therefore prints last, and these header cells form its first row.
            table.setWidthPercentage(90);

            /**
             * Celula de formatação para Mês|Ano
             */
            PdfPCell celulaMesAno = new PdfPCell(new Phrase("Mês/Ano", fonteNormal7));
            celulaMesAno.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaMesAno);

            /**
             * Celula de formatação para Indice
             */
            PdfPCell celulaIndice = new PdfPCell(new Phrase("Índice %", fonteNormal7));
            celulaIndice.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaIndice);

            /**
             * Celula de formatação para Atualização Monetária
             */
            PdfPCell celulaAtualizacaoMonetaria = new PdfPCell(new Phrase("Atualização Monetária", fonteNormal7));
            celulaAtualizacaoMonetaria.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaAtualizacaoMonetaria);

            /**
             * Celula de formatação para Diferença
             */
            PdfPCell celulaDiferenca = new PdfPCell(new Phrase("Diferença", fonteNormal7));
            celulaDiferenca.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaDiferenca);

            /**
             * Preencher cabeçalho do pdf com título
             */
            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            // The table has one column, so the relative width value has no effect.
            tabelaTitulo.setWidthPercentage(90);
            // The title names only the first period's index. Later periods with another index are
            // not reflected here.
            PdfPCell celulaTitulo = new PdfPCell(new Phrase(calculo.getPlanoEconomico().getNomePlanoEconomico()
                    + "-ATUALIZAÇÃO DA DIFERENÇA COM BASE NO "
                    + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), fonteNegrito8));
            celulaTitulo.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaTitulo);

            /**
             * Inserindo autor e conta na tabela principal
             */
            Paragraph p = new Paragraph();
            p.setIndentationLeft(47);
            Paragraph p2 = new Paragraph();
            p2.setIndentationLeft(47);
            // These blank paragraphs are spacers that keep the flowing content clear of the logo
            // drawn at line 136.
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            p2.add(new Phrase("AUTOR: " + calculo.getCliente().getNomeCliente()
                    + " - CPF/CNPJ: " + calculo.getCliente().getCpf(), fonteNormal7));
            p.add(new Phrase("CONTA: " + Utils.tratarContaTexto(calculo.getNumeroConta()), fonteNormal7));

            document.add(tabelaTitulo);
            document.add(new Paragraph(" "));
            document.add(p2);
            document.add(p);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaInicial = new PdfPTable(1);
            tabelaDiferencaInicial.setWidthPercentage(90);
            PdfPCell celulaCabecalhoDifInicial = new PdfPCell(new Phrase("I - APURAÇÃO DA DIFERENÇA INICIAL", fonteNegrito8));
            tabelaDiferencaInicial.addCell(celulaCabecalhoDifInicial);
            document.add(tabelaDiferencaInicial);

            // Column widths default to equal halves, label on the left and value on the right.
            PdfPTable tabelaDiferencaInicialConteudo = new PdfPTable(2);
            tabelaDiferencaInicialConteudo.setWidthPercentage(90);
            /**
             * Primeira linha da tabela
             */
            PdfPCell celulaCabecalhoDifIniciallinha1 = new PdfPCell(new Phrase("1 - Saldo base da conta para cálculo dos rendimentos em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), fonteNormal7));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1);
            PdfPCell celulaCabecalhoDifIniciallinha1Valor = new PdfPCell(new Phrase(
                    Utils.converterToMoney(
                            calculo.getSaldoBase().toString()), fonteNegrito8));
            celulaCabecalhoDifIniciallinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1Valor);
            /**
             * Segunda linha da tabela
             */
            PdfPCell celulaCabecalhoDifIniciallinha2 = new PdfPCell(
                    new Phrase("2 - Remuneração básica creditada em "
                            + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo())
                            + "                             "
                            + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonPraticado().
                                    multiply(new BigDecimal("100")).setScale(5).toString()) + "%", fonteNormal7));
            // Each percentage on rows 2, 3, 5 and 6 is rate × 100 with setScale(5) and no rounding
            // mode. That throws ArithmeticException when more than five decimals would be needed.
            // A rate of 0.0844 gives 8.4400, shown as 8.44000. A rate of 0.12345678 gives
            // 12.345678, which throws.
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2);
            PdfPCell celulaCabecalhoDifIniciallinha2Valor = new PdfPCell(new Phrase(
                    Utils.converterToMoney(
                            calculo.getRemuneracaoBasica().toString()), fonteNormal7));
            celulaCabecalhoDifIniciallinha2Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2Valor);
            /**
             * Terceira linha da tabela
             */
            PdfPCell celulaCabecalhoDifIniciallinha3 = new PdfPCell(new Phrase("3 - Juros creditados  em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo())
                    + "                                                      "
                    + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().
                            multiply(new BigDecimal("100")).setScale(5).toString()) + "%", fonteNormal7));
            // Rows 3 and 6 both show getIndiceJurosRemuneracao(), so they print the same rate and
            // differ only in amount.
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3);
            PdfPCell celulaCabecalhoDifIniciallinha3Valor = new PdfPCell(new Phrase(
                    Utils.converterToMoney(
                            calculo.getJurosCreditado().toString()), fonteNormal7));
            celulaCabecalhoDifIniciallinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3Valor);
            /**
             * Quarta linha da tabela
             */
            PdfPCell celulaCabecalhoDifIniciallinha4 = new PdfPCell(new Phrase("4 - Total de rendimentos  creditados  em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), fonteNormal7));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4);
            PdfPCell celulaCabecalhoDifIniciallinha4Valor = new PdfPCell(new Phrase(
                    Utils.converterToMoney(
                            calculo.getTotRendCreditado().toString()), fonteNegrito8));
            celulaCabecalhoDifIniciallinha4Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4Valor);
            /**
             * Quinta linha da tabela
             */
            PdfPCell celulaCabecalhoDifIniciallinha5 = new PdfPCell(
                    new Phrase("5 - Remuneração básica em função do índice reclamado                   "
                            + Utils.converterToMoney5Casas(
                                    calculo.getPlanoEconomico().getIndiceCorrMonReal().multiply(new BigDecimal("100")).setScale(5).toString())
                            + "%", fonteNormal7));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5);
            PdfPCell celulaCabecalhoDifIniciallinha5Valor = new PdfPCell(new Phrase(
                    Utils.converterToMoney(
                            calculo.getRemuneracaoReclamada().toString()), fonteNormal7));
            celulaCabecalhoDifIniciallinha5Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5Valor);
            /**
             * Sexta linha da tabela
             */
            PdfPCell celulaCabecalhoDifIniciallinha6 = new PdfPCell(
                    new Phrase("6 - Juros em função do índice reclamado                                               "
                            + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().
                                    multiply(new BigDecimal("100")).setScale(5).toString())
                            + "%", fonteNormal7));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6);
            PdfPCell celulaCabecalhoDifIniciallinha6Valor = new PdfPCell(new Phrase(
                    Utils.converterToMoney(
                            calculo.getJurosReclamado().toString()), fonteNormal7));
            celulaCabecalhoDifIniciallinha6Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6Valor);
            /**
             * Sétima linha da tabela
             */
            PdfPCell celulaCabecalhoDifIniciallinha7 = new PdfPCell(new Phrase("7 - Total de rendimentos reclamados para o mês de  "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), fonteNormal7));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7);
            PdfPCell celulaCabecalhoDifIniciallinha7Valor = new PdfPCell(new Phrase(
                    Utils.converterToMoney(
                            calculo.getTotRendReclamado().toString()), fonteNegrito8));
            celulaCabecalhoDifIniciallinha7Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7Valor);
            /**
             * Oitava linha da tabela
             */
            PdfPCell celulaCabecalhoDifIniciallinha8 = new PdfPCell(
                    new Phrase("8 - Diferença em   "
                            + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), fonteNegrito8));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8);
            PdfPCell celulaCabecalhoDifIniciallinha8Valor = new PdfPCell(new Phrase(
                    Utils.converterToMoney(
                            calculo.getValorDiferenca().toString()), fonteNegrito8));
            celulaCabecalhoDifIniciallinha8Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8Valor);

            // All eight label/value pairs are added before the table goes into the document. A
            // PdfPTable is laid out only when document.add is called.
            document.add(tabelaDiferencaInicialConteudo);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaAtualizadaCabecalho = new PdfPTable(1);
            tabelaDiferencaAtualizadaCabecalho.setWidthPercentage(90);
            PdfPCell celulaCabecalhoDifAtualizada = new PdfPCell(new Phrase("II - ATUALIZAÇÃO DA DIFERENÇA INICIAL PARA:                               "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataFinalCalculo()), fonteNegrito8));
            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);
            document.add(tabelaDiferencaAtualizadaCabecalho);

            PdfPTable tabelaDiferencaAtualizada = new PdfPTable(new float[]{1, 1});
            tabelaDiferencaAtualizada.setWidthPercentage(90);
            /**
             * Primeira linha da tabela
             */
            PdfPCell celulaDiferencaAtualizadaLinha1 = new PdfPCell(new Phrase("1 - Valor da diferença atualizada", fonteNormal7));
            celulaDiferencaAtualizadaLinha1.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1);
            PdfPCell celulaDiferencaAtualizadaLinha1Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(
                    calculo.getValorDiferencaAtualizado().toString()), fonteNormal7));
            celulaDiferencaAtualizadaLinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1Valor);
            /**
             * Segunda linha da tabela
             */
            if (calculo.getJuroRemuneratorio().getValorJuro().equals(new BigDecimal("0.00"))) {
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase(
                        "2 - Sem juros remuneratórios (incidência única no mês do plano)", fonteNormal7));
                celulaJuroContratualTitulo.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);
                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  "
                        + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), fonteNormal7));
                celulaJuroContratualValor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);
            } else {
                // The label percentage is (1.005^n − 1) × 100, truncated to 5 decimals, where n is
                // the month count from Utils.diferencaDataMes2. For n = 12, 1.005^12 ≈ 1.0616778,
                // which shows as 6.16778. BigDecimal.pow requires a non-negative n; a negative
                // month count throws ArithmeticException.
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase(
                        "2 - Juros contratuais de 0,5% ao mês , capitalizados  "
                        + Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal())
                        + "  meses  " + Utils.converterToMoney5Casas(new BigDecimal("1.005").pow(Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal()))
                                .subtract(new BigDecimal("1.00")).multiply(new BigDecimal("100.00")).setScale(5, RoundingMode.DOWN).toString()) + " %", fonteNormal7));
                celulaJuroContratualTitulo.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);
                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  "
                        + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), fonteNormal7));
                celulaJuroContratualValor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);
            }
            /**
             * Terceira Linha da tabela
             */
            PdfPCell celulaDiferencaAtualizadaLinha4 = new PdfPCell(new Phrase("3 - Subtotal - Diferença  atualizada e com juros contratuais (1+2)", fonteNegrito8));
            celulaDiferencaAtualizadaLinha4.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha4);
            PdfPCell celulaDiferencaAtualizadaLinha4Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(
                    calculo.getValorAtualizadoComJuroContratual().toString()), fonteNegrito8));
            celulaDiferencaAtualizadaLinha4Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha4Valor);
            /**
             * Quarta linha da tabela
             */
            if (calculo.getMora().getDataInicio().before(new Date("01/10/2003"))
                    && calculo.getMora().getDataInicio().after(new Date("09/09/1900"))) {
                // The row 4 percentage is months × 0.5. For 10 months that is 10 × 0.50000 =
                // 5.00000.
                PdfPCell celulaDiferencaAtualizadaLinha2 = new PdfPCell(
                        new Phrase("4 - Juros de Mora de 0,5%  a partir de "
                                + Utils.converteData(calculo.getMora().getDataInicio())
                                + " " + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")) + " mês(es)      "
                                + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003"))).multiply(new BigDecimal("0.5").setScale(5)).toString()) + "%", fonteNormal7));
                celulaDiferencaAtualizadaLinha2.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2);
                PdfPCell celulaDiferencaAtualizadaLinha2Valor = new PdfPCell(new Phrase("R$  "
                        + Utils.converterToMoney(calculo.getMora().getValorMoraPre().toString()), fonteNormal7));
                celulaDiferencaAtualizadaLinha2Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2Valor);
                /**
                 * Linha 4.1 da tabela
                 */
                PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(
                        new Phrase("4.1 - Juros de Mora de 1,0%  a partir de " + Utils.converteData(new Date("01/10/2003"))
                                + " "
                                + Utils.diferencaDataMes2(new Date("01/10/2003"), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())
                                + " mês(es)     " + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(new Date("01/10/2003"), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).multiply(new BigDecimal("1.00").setScale(5)).toString()) + "%", fonteNormal7));
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(Element.ALIGN_JUSTIFIED_ALL);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);
                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  "
                        + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), fonteNormal7));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);
            } else
                if (calculo.getMora().getDataInicio().after(new Date("01/10/2003"))) {
                    // This branch uses scale 4, so 24 months shows 24.0000 here instead of
                    // 24.00000.
                    PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(
                            new Phrase("4.1 - Juros de Mora de 1,0%  a partir de "
                                    + Utils.converteData(calculo.getMora().getDataInicio()) + " "
                                    + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())
                                    + " mês(es)         " + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).
                                            multiply(new BigDecimal("1.00").setScale(4)).toString()) + "%", fonteNormal7));
                    celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(Element.ALIGN_JUSTIFIED_ALL);
                    tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);
                    PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  "
                            + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), fonteNormal7));
                    celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);
                }
            PdfPCell celulaDiferencaAtualizadaLinha5 = new PdfPCell(
                    new Phrase("5 - Subtotal - Valor atualizado com juros de mora (3+4)", fonteNegrito8));
            celulaDiferencaAtualizadaLinha5.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5);
            PdfPCell celulaDiferencaAtualizadaLinha5Valor = new PdfPCell(new Phrase("R$  "
                    + Utils.converterToMoney(calculo.getValorAtualizadoComMora().toString()), fonteNormal7));
            celulaDiferencaAtualizadaLinha5Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5Valor);
            /**
             * Sexta linha da tabela
             */
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00"))
                    && !calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00"))) {
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios", fonteNormal7));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            } else {
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios           "
                        + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + "%", fonteNormal7));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            }
            PdfPCell celulaDiferencaAtualizadaLinha6Valor = new PdfPCell(new Phrase("R$  "
                    + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()), fonteNormal7));
            celulaDiferencaAtualizadaLinha6Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6Valor);
            /**
             * Sétima linha da tabela
             */
            PdfPCell celulaDiferencaAtualizadaLinha7 = new PdfPCell(new Phrase("7 - Multa  artigo 475 J                    "
                    + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + "%", fonteNormal7));
            celulaDiferencaAtualizadaLinha7.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7);
            PdfPCell celulaDiferencaAtualizadaLinha7Valor = new PdfPCell(new Phrase("R$  "
                    + Utils.converterToMoney(calculo.getMulta().getValorMulta().toString()), fonteNormal7));
            celulaDiferencaAtualizadaLinha7Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7Valor);
            /**
             * Oitava linha da tabela
             */
            PdfPCell celulaDiferencaAtualizadaLinha8 = new PdfPCell(new Phrase("8- TOTAL APURADO           "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), fonteNegrito8));
            celulaDiferencaAtualizadaLinha8.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha8);
            PdfPCell celulaDiferencaAtualizadaLinha8Valor = new PdfPCell(new Phrase("R$  "
                    + Utils.converterToMoney(calculo.getValorFinal().toString()), fonteNormal7));
            celulaDiferencaAtualizadaLinha8Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha8Valor);

            document.add(tabelaDiferencaAtualizada);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            /**
             * Rodapé utilizado para demonstrar os parâmetros utilizados no cálculo de atualização
             */
            if (!listaPrametrosCalculo.contains("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice())) {
                listaPrametrosCalculo.add("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice());
            }
            if (!listaPrametrosCalculo.contains("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %")) {
                listaPrametrosCalculo.add("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %");
            }
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00"))
                    && !calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00"))) {
                if (!listaPrametrosCalculo.contains("Valor de honorário aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()))) {
                    listaPrametrosCalculo.add("Valor de honorário aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()));
                }
            } else {
                if (!listaPrametrosCalculo.contains("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %")) {
                    listaPrametrosCalculo.add("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %");
                }
            }
            /**
             * Inclui a data de início de mora quando informada (diferente de 09/09/1900)
             */
            if (!listaPrametrosCalculo.contains("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio()))
                    && !calculo.getMora().getDataInicio().equals(new Date("09/09/1900"))) {
                listaPrametrosCalculo.add("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
            }
            // getMarcador() must be non-null. Only an exact uppercase "S" adds the line.
            if (!listaPrametrosCalculo.contains("Aplicação dos expurgos inflacionários dos planos econômicos posteriores")
                    && calculo.getExpurgo().getMarcador().equals("S")) {
                listaPrametrosCalculo.add("Aplicação dos expurgos inflacionários dos planos econômicos posteriores");
            }
            // The remuneratory-interest line is left out when its start date equals the 12/31/1900
            // value. Mora uses 09/09/1900 for the same purpose.
            if (!listaPrametrosCalculo.contains("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio())
                    + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal()))
                    && !calculo.getJuroRemuneratorio().getDataInicio().equals(new Date("12/31/1900"))) {
                listaPrametrosCalculo.add("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio())
                        + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal()));
            }

            // The table has a single column: a centred title row followed by one left-aligned row
            // per parameter string.
            PdfPTable tabelaParametros = new PdfPTable(new float[]{1});
            tabelaParametros.setWidthPercentage(90);

            /**
             * Preencher cabeçalho de parâmetros utilizados
             */
            PdfPCell celulaTituloParametro = new PdfPCell(new Paragraph("PARÂMETROS UTILIZADOS", fonteNegrito8));
            celulaTituloParametro.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaParametros.addCell(celulaTituloParametro);

            for (String parametroUtilizado : listaPrametrosCalculo) {
                PdfPCell celulaValorParametro = new PdfPCell(new Paragraph(parametroUtilizado, fonteNormal10));
                celulaValorParametro.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaParametros.addCell(celulaValorParametro);
            }

            document.add(tabelaParametros);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            /**
             * Assinaturas de finalização da página
             */
            PdfPTable tabelaAssinatura = new PdfPTable(new float[]{1, 1});
            tabelaAssinatura.setWidthPercentage(90);
            PdfPCell celulaNomeFunci = new PdfPCell(
                    new Paragraph(calculo.getFuncionario().getNomeFunci(), fonteNegrito8));
            celulaNomeFunci.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaNomeFunci.setBorder(0);
            tabelaAssinatura.addCell(celulaNomeFunci);
            PdfPCell celulaNomeGerente = new PdfPCell(
                    new Paragraph(calculo.getFuncionario().getNomeGerente(), fonteNegrito8));
            celulaNomeGerente.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaNomeGerente.setBorder(0);
            tabelaAssinatura.addCell(celulaNomeGerente);
            PdfPCell celulaCargoFunci = new PdfPCell(
                    new Paragraph(calculo.getFuncionario().getNomeFuncao(), fonteNegrito8));
            celulaCargoFunci.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaCargoFunci.setBorder(0);
            tabelaAssinatura.addCell(celulaCargoFunci);
            PdfPCell celulaCargoGerente = new PdfPCell(
                    new Paragraph("GERENTE DE GRUPO", fonteNegrito8));
            celulaCargoGerente.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaCargoGerente.setBorder(0);
            tabelaAssinatura.addCell(celulaCargoGerente);
            document.add(tabelaAssinatura);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            /**
             * Iniciando o preenchimento da tabela utilizando a lista de
             * atualizações do cálculo
             */
            for (Atualizacao atualizacao : calculo.getListaAtualizacao()) {

                PdfPCell celula1 = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), fonteNormal7));
                celula1.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(celula1);
                PdfPCell celula2 = new PdfPCell(new Phrase(
                        Utils.converterToMoney5Casas(atualizacao.getFatorAtualizacao().setScale(5, RoundingMode.DOWN).toString()), fonteNormal7));
                celula2.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula2);
                PdfPCell celula3 = new PdfPCell(new Phrase(
                        Utils.converterToMoney(atualizacao.getValorAtualizacaoMonetaria().toString()), fonteNormal7));
                celula3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula3);
                PdfPCell celula4 = new PdfPCell(new Phrase(
                        Utils.converterToMoney(atualizacao.getSaldoAtualizadoDiferenca().toString()), fonteNormal7));
                celula4.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula4);
            }
            document.add(table);
        } catch (DocumentException | IOException ex) {
            System.out.println(ex);
            return;
        } finally {
            // finally runs on the normal path and after the return in the catch. close() writes
            // the remaining PDF content and finishes the file opened by the writer.
            document.close();
        }

    }
}
