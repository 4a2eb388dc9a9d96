/*
 * Builds iText PDF reports from savings-plan calculation entities. Five methods each write one
 * report for a single Calculo, and gerarDocumentoResumo writes one summary for all calculations of
 * a ProtocoloGsv. Every method follows the same path: it picks a logo and output file by comparing
 * Utils.getIpHost() with fixed values, registers HeaderFooterPageEvent, opens the Document, places
 * the logo at an absolute position, adds the title, client lines and calculation tables in page
 * order, and closes the document in finally. The per-calculation reports fill their monthly detail
 * table early but add it last, after the signature block. State shared across calls is limited to
 * the img field, which three methods assign, and the Funcionario read from the JSF session at
 * construction, which signs the summary and PCOND reports. Figures are mostly printed as read from
 * the entities and formatted by Utils helpers; only some label percentages, one subtraction and
 * the summary totals are computed here.
 */
package br.com.mimetro.cenopservicoscwb.model.pdf;

import br.com.mimetro.cenopservicoscwb.model.entidade.Atualizacao;
import br.com.mimetro.cenopservicoscwb.model.entidade.Calculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.Funcionario;
import br.com.mimetro.cenopservicoscwb.model.entidade.PeriodoCalculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.ProtocoloGsv;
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
 * Builds the PDF for a savings-plan difference calculation with iText. It writes the file into a
 * per-NPJ folder named after the client, account, plan and final value.
 */
public class GerarPdf {

    /**
     * Logo image assigned on every call by gerarDocumento,
     * gerarDocumentoApadecoJurosRemuneratorios and gerarDocumentoApadecoCumprimentoSentenca, just
     * before they place it on the first page. gerarDocumentoResumo, gerarDocumentoPcond and
     * gerarDocumentoPj each declare a local img that shadows this field, so they neither read nor
     * change it. Between calls the field holds whatever image the most recent of the three
     * assigning methods loaded.
     */
    Image img;
    /**
     * The fields are filled on construction, so a GerarPdf can only be built during a JSF request.
     * FacesContext.getCurrentInstance() is null outside one. getSession(false) returns null
     * instead of creating a session, and then the usuario line below throws NullPointerException.
     */
    private FacesContext fc = FacesContext.getCurrentInstance();
    private HttpSession session = (HttpSession) fc.getExternalContext().getSession(false);
    /**
     * The Funcionario stored under the session attribute "usuarioLogado" is read once, when the
     * object is built. Only the summary and PCOND reports use it, for their signature names; the
     * other generators take names from calculo.getFuncionario(). If the attribute is absent,
     * usuario is null, and those two reports throw NullPointerException at their first signature
     * cell, after the earlier content has already been added to the document.
     */
    private Funcionario usuario = (Funcionario) session.getAttribute("usuarioLogado");

    /**
     * Resolves nomeArquivo inside pasta and returns the file only when its canonical parent is
     * exactly the canonical folder. Both paths go through getCanonicalFile, so "." and ".." steps
     * and symbolic links are resolved before the comparison. A name that holds a separator fails
     * the check. For example, with pasta "/x/NPJ7" and name "A/B.pdf" the parent is "/x/NPJ7/A",
     * which is not equal, so IOException is thrown before any stream is opened.
     */
    private static File arquivoNaPasta(String pasta, String nomeArquivo) throws IOException {
        File base = new File(pasta).getCanonicalFile();
        File arquivo = new File(base, nomeArquivo).getCanonicalFile();
        // File.equals compares the two abstract paths. A name of "." resolves to the folder
        // itself, whose parent is not the folder, and ".." resolves one level up. Both are
        // rejected, so only a plain file name that sits directly in the folder passes.
        if (!base.equals(arquivo.getParentFile())) {
            throw new IOException("Nome de arquivo inválido: " + nomeArquivo);
        }
        return arquivo;
    }

    /**
     * Writes one PDF for calculo into a folder chosen by the host. getListaPeriodoCalculo() must
     * be non-empty: the first period supplies the start date and index name, and the last supplies
     * the end date. Document and I/O failures are printed and rethrown to the caller.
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
        // In this method fonteNegrito8 carries the section headings, totals, row 8 and the
        // signature names, fonteNormal7 carries most labels and values, and fonteNormal10 carries
        // the parameter lines.
        Font fonteNegrito8 = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font fonteNegrito12 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font fonteNormal7 = new Font(Font.FontFamily.HELVETICA, 7);
        Font fonteNormal5 = new Font(Font.FontFamily.HELVETICA, 5);

        /**
         * Iniciando bloco de tratamento de excessões
         */
        try {

            // Called first, before any image or stream is opened, with the whole calculo. The
            // FileOutputStream below writes into the NPJ<number> folder under the host's base
            // directory. If that folder does not exist at that point, FileOutputStream throws
            // FileNotFoundException, which is an IOException, so the catch block prints it and
            // rethrows it.
            Utils.criarDiretorioPdf(calculo);

            /**
             * Obtenção da instancia caminho/nome do arquivo a ser gerado
             */
            PdfWriter writer;

            // The logo path and output directory come from comparing Utils.getIpHost() with fixed
            // values. Each comparison calls the helper again, and any host that matches neither
            // value takes the last branch. Every branch must assign both img and writer, because
            // both are used unconditionally after the if chain.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                // The logo is loaded before the output stream is created. A missing or unreadable
                // image therefore throws IOException, or BadElementException, which is a
                // DocumentException, before any PDF file exists on disk.
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
                // The file name follows "CALCULO DEFESA - <client> - <account> - <plan> - <final
                // value>.pdf". This branch formats the account with Utils.tratarContaTexto on the
                // raw number, while the other two use Utils.tratarConta on its toString(), so the
                // same calculation can get a different name on each host. If the name already
                // exists, FileOutputStream truncates that file and the new report replaces it.
                writer = PdfWriter.getInstance(document,
                        new FileOutputStream(arquivoNaPasta("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/NPJ"
                                + calculo.getProtocoloGsv().getNpj().getNrPrc().toString(), "CALCULO DEFESA - "
                                + calculo.getCliente().getNomeCliente() + " - "
                                + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - "
                                + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - "
                                + Utils.converterToMoney(calculo.getValorFinal().toString())
                                + ".pdf")));

            } else if (Utils.getIpHost().equals("192.168.1.101")) {

                // The paths here are Windows paths. arquivoNaPasta still checks the composed name,
                // so a client or plan name that contains a backslash or slash is rejected with
                // IOException instead of creating a file in a subfolder.
                img = Image.getInstance("C:\\Users\\usuario_local\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document,
                        new FileOutputStream(arquivoNaPasta("C:\\Users\\usuario_local\\Desktop\\DistribuidorPoupancaTeste\\NPJ"
                                + calculo.getProtocoloGsv().getNpj().getNrPrc().toString(), "CALCULO DEFESA - "
                                + calculo.getCliente().getNomeCliente() + " - "
                                + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - "
                                + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - "
                                + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf")));

            } else {
                img = Image.getInstance("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                // Fallback for every other host. The folder prefix is joined to the NPJ number
                // with no separator, so the folder is named "NPJ" followed directly by the digits
                // of getNrPrc(), inside the Desktop test directory.
                writer = PdfWriter.getInstance(document,
                        new FileOutputStream(arquivoNaPasta("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\NPJ"
                                + calculo.getProtocoloGsv().getNpj().getNrPrc().toString(), "CALCULO DEFESA - "
                                + calculo.getCliente().getNomeCliente() + " - "
                                + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - "
                                + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - "
                                + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf")));
            }

            /**
             * Cria Evento para criar cabeçalho e rodapé nas paginas
             */
            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            // Registered before document.open(), so the event is already in place when open()
            // starts the first page. iText calls a page event as each page starts and ends, which
            // covers every page of the report, including pages added when the monthly table
            // overflows.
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
            // content area. The blank paragraphs added below push the title under it.
            document.add(img);

            /**
             * Criação da tabela e suas configurações iniciais
             */
            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5});
            // The four equal relative widths give each column 25%. The table is filled now with
            // its header row but added only at the end, after the signatures. The monthly detail
            // therefore prints last, and these header cells form its first row.
            table.setWidthPercentage(90);

            /**
             * Celula de formatação para Mês|Ano
             */
            PdfPCell celulaMesAno = new PdfPCell(new Phrase("Mês/Ano", fonteNormal7));
            // PdfPTable places cells left to right and starts a new row after every fourth cell.
            // The order of addCell calls, not the variable names, decides which column each value
            // lands in.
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
            // This fourth heading completes the first row. The monthly loop at the end adds
            // exactly four cells per Atualizacao, so every later row stays aligned under these
            // headings.
            celulaDiferenca.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaDiferenca);

            /**
             * Preencher cabeçalho do pdf com título
             */
            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            // The width is 90% of the usable width. A4 is 595 points wide, and the 10-point left
            // and right margins leave 575, so each 90% table is 517.5 points wide. PdfPTable
            // centers itself by default, which leaves 28.75 points on each side.
            tabelaTitulo.setWidthPercentage(90);
            // The heading takes the index name from the first period only.
            // getListaPeriodoCalculo().get(0) throws IndexOutOfBoundsException on an empty list.
            // That exception is not caught here and propagates after finally closes the document.
            PdfPCell celulaTitulo = new PdfPCell(new Phrase(calculo.getPlanoEconomico().getNomePlanoEconomico()
                    + "-ATUALIZAÇÃO DA DIFERENÇA COM BASE NO "
                    + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), fonteNegrito8));
            celulaTitulo.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaTitulo);

            /**
             * Inserindo autor e conta na tabela principal
             */
            Paragraph p = new Paragraph();
            // setIndentationLeft is measured from the left margin, so these lines start 10 + 47 =
            // 57 points from the page edge. The centered 90% tables start at 10 + 28.75 = 38.75
            // points.
            p.setIndentationLeft(47);
            Paragraph p2 = new Paragraph();
            p2.setIndentationLeft(47);
            // These blank paragraphs are spacers that keep the flowing content clear of the logo
            // drawn above.
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // p2 carries the client name and CPF/CNPJ and is added to the document before p. The
            // author line therefore prints above the account line, even though p was created
            // first.
            p2.add(new Phrase("AUTOR: " + calculo.getCliente().getNomeCliente()
                    + " - CPF/CNPJ: " + calculo.getCliente().getCpf(), fonteNormal7));
            // The account text is Utils.tratarContaTexto applied to the raw getNumeroConta(), the
            // same helper the first host uses for the file name.
            p.add(new Phrase("CONTA: " + Utils.tratarContaTexto(calculo.getNumeroConta()), fonteNormal7));

            // Page order from here on: the title table, a spacer, the author line, the account
            // line, three spacers, then section I. The logo is not part of this flow because it is
            // placed at a fixed position.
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

            // PdfPTable(2) creates two equal columns. Each of the eight rows below adds a label
            // cell and then a value cell. iText does not render a last row that has only one cell,
            // so a branch that added a lone cell would lose it silently.
            PdfPTable tabelaDiferencaInicialConteudo = new PdfPTable(2);
            tabelaDiferencaInicialConteudo.setWidthPercentage(90);
            /**
             * Primeira linha da tabela
             */
            PdfPCell celulaCabecalhoDifIniciallinha1 = new PdfPCell(new Phrase("1 - Saldo base da conta para cálculo dos rendimentos em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), fonteNormal7));
            // Rows 1 to 4, 7 and 8 are all dated by the first period's start date, formatted by
            // Utils.converteData. A period list with several entries still shows only that one
            // date in this section.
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
                                    multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", fonteNormal7));
            // Each percentage on rows 2, 3, 5 and 6 is rate × 100 cut to five decimals. A rate of
            // 0.0844 gives 8.4400, shown as 8.44000. A rate of 0.12345678 gives 12.345678, shown
            // as 12.34567.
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
                            multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", fonteNormal7));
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
                                    calculo.getPlanoEconomico().getIndiceCorrMonReal().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString())
                            + "%", fonteNormal7));
            // Row 5 shows the claimed rate from getIndiceCorrMonReal(), while row 2 shows the rate
            // from getIndiceCorrMonPraticado(). Both are formatted the same way, with the
            // percentage cut to five decimals.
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
                                    multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString())
                            + "%", fonteNormal7));
            // Rows 3 and 6 both print getIndiceJurosRemuneracao(), so the credited and claimed
            // interest rows always show the same percentage. Only their values differ, coming from
            // getJurosCreditado() and getJurosReclamado().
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
            // Both cells of row 8 are bold. The value is getValorDiferenca() as stored; it is not
            // computed here by subtracting row 4 from row 7.
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8);
            PdfPCell celulaCabecalhoDifIniciallinha8Valor = new PdfPCell(new Phrase(
                    Utils.converterToMoney(
                            calculo.getValorDiferenca().toString()), fonteNegrito8));
            celulaCabecalhoDifIniciallinha8Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8Valor);

            document.add(tabelaDiferencaInicialConteudo);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaAtualizadaCabecalho = new PdfPTable(1);
            tabelaDiferencaAtualizadaCabecalho.setWidthPercentage(90);
            // Section II is dated by the last period's end date. size() - 1 picks the last
            // element, so with a single period the first and last are the same object, and an
            // empty list throws before this point is reached.
            PdfPCell celulaCabecalhoDifAtualizada = new PdfPCell(new Phrase("II - ATUALIZAÇÃO DA DIFERENÇA INICIAL PARA:                               "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), fonteNegrito8));
            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);
            document.add(tabelaDiferencaAtualizadaCabecalho);

            // float[]{1, 1} gives two equal relative widths, so each column is 258.75 points of
            // the 517.5-point table.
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
                // The month count n comes from Utils.diferencaDataMes2 over the interest start and
                // end dates and is computed twice, once for the label and once for the rate. The
                // rate is (1.005^n − 1) × 100, cut to five decimals. For n = 12, 1.005^12 =
                // 1.0616778…, which gives 6.16778. pow throws ArithmeticException for a negative
                // n, and that exception propagates uncaught.
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase(
                        "2 - Juros contratuais de 0,5% ao mês , capitalizados  "
                        + Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal())
                        + "  meses  " + Utils.converterToMoney5Casas(new BigDecimal("1.005").pow(Utils.diferencaDataMes2(calculo.getJuroRemuneratorio().getDataInicio(), calculo.getJuroRemuneratorio().getDataFinal()))
                                .subtract(new BigDecimal("1.00")).multiply(new BigDecimal("100.00")).setScale(5, RoundingMode.DOWN).toString()) + " %", fonteNormal7));
                celulaJuroContratualTitulo.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);
                // The value printed is getValorJuro() as stored. The compounded rate in the label
                // is displayed only and is not applied to any figure here.
                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  "
                        + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), fonteNormal7));
                celulaJuroContratualValor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);
            }
            /**
             * Terceira Linha da tabela
             */
            PdfPCell celulaDiferencaAtualizadaLinha4 = new PdfPCell(new Phrase("3 - Subtotal - Diferença  atualizada e com juros contratuais (1+2)", fonteNegrito8));
            // The variable names do not follow the printed numbering: Linha4 holds printed row 3,
            // and Linha2 and Linha3 hold rows 4 and 4.1. The numbers in the label strings give the
            // real order.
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
                // Reached when the mora start is strictly between the sentinel literal and the
                // cutoff literal. new Date(String) parses through Date.parse in local time and
                // reads the first field as the month. Two row pairs follow: months from the start
                // to the cutoff at 0.5%, then months from the cutoff to the last period's end at
                // 1.0%. A start exactly equal to the cutoff, or on or before the sentinel, matches
                // neither branch, and no mora row is added.
                PdfPCell celulaDiferencaAtualizadaLinha2 = new PdfPCell(
                        new Phrase("4 - Juros de Mora de 0,5%  a partir de "
                                + Utils.converteData(calculo.getMora().getDataInicio())
                                + " " + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")) + " mês(es)      "
                                + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003"))).multiply(new BigDecimal("0.5").setScale(5)).toString()) + "%", fonteNormal7));
                // The 0.5% percentage is simple interest, not compounded: months × 0.50000. For
                // example, 24 months gives 12.00000, which is passed to converterToMoney5Casas as
                // a five-decimal string. The value cell shows getValorMoraPre() as stored, not
                // recomputed from this rate.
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
                // ALIGN_JUSTIFIED_ALL spreads the 4.1 label across the whole cell width, unlike
                // the left-aligned row 4. Its rate is months from the cutoff to the last period's
                // end × 1.00000, so 30 months prints 30.00000%.
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(Element.ALIGN_JUSTIFIED_ALL);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);
                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  "
                        + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), fonteNormal7));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);
            } else
                if (calculo.getMora().getDataInicio().after(new Date("01/10/2003"))) {
                    // A mora start after the cutoff skips the 0.5% row and prints only 4.1,
                    // counted from the mora start itself. The multiplier here has scale 4, so 30
                    // months gives the string "30.0000", where the other branch would give
                    // "30.00000".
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
            // Rows 3 and 5 are subtotals taken from getValorAtualizadoComJuroContratual() and
            // getValorAtualizadoComMora(). The "(1+2)" and "(3+4)" in the labels are text only;
            // nothing here adds those cells.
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
                // Taken when the rate is 0.00 at scale two and the value is not. The label then
                // has no percentage, and only the value cell shows the fee. When both are zero, or
                // the rate is non-zero, the else branch prints the rate formatted by
                // converterToMoney, followed directly by "%".
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios", fonteNormal7));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            } else {
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios           "
                        + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + "%", fonteNormal7));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            }
            // The value cell is added after either label branch, so row 6 always has both cells.
            // The amount shown is getValorHonorario() whichever label was chosen.
            PdfPCell celulaDiferencaAtualizadaLinha6Valor = new PdfPCell(new Phrase("R$  "
                    + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()), fonteNormal7));
            celulaDiferencaAtualizadaLinha6Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6Valor);
            /**
             * Sétima linha da tabela
             */
            PdfPCell celulaDiferencaAtualizadaLinha7 = new PdfPCell(new Phrase("7 - Multa  artigo 475 J                    "
                    + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + "%", fonteNormal7));
            // Row 7 always prints the fine rate and value, even when both are zero; no branch
            // hides it.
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
            // The total on row 8 is getValorFinal(), the same figure that ends the output file
            // name. Its date is the last period's end date, like the section II heading.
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
                // Parameter lines are appended in a fixed order: index, fine rate, fee, mora
                // start, expurgo and the remuneration-interest period. They print in that order in
                // the parameters table.
                listaPrametrosCalculo.add("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice());
            }
            // The fine rate is listed even when it is zero. Here "%" follows a space, while row 7
            // of section II puts "%" directly after the number.
            if (!listaPrametrosCalculo.contains("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %")) {
                listaPrametrosCalculo.add("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %");
            }
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00"))
                    && !calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00"))) {
                // This repeats the row 6 test, so the parameter line and the table label describe
                // the fee the same way: as an amount when the rate is 0.00 and the value is not,
                // and as a rate otherwise.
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
                // The mora start is listed unless it equals the sentinel literal exactly.
                // Date.equals compares milliseconds, so a stored date on that day with a time
                // other than local midnight is still listed.
                listaPrametrosCalculo.add("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
            }
            if (!listaPrametrosCalculo.contains("Aplicação dos expurgos inflacionários dos planos econômicos posteriores")
                    && calculo.getExpurgo().getMarcador().equals("S")) {
                // The marker is compared with "S" through equals on the returned value. A null
                // marker throws NullPointerException, and any other value, including lower-case
                // "s", leaves the line out.
                listaPrametrosCalculo.add("Aplicação dos expurgos inflacionários dos planos econômicos posteriores");
            }
            if (!listaPrametrosCalculo.contains("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio())
                    + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal()))
                    && !calculo.getJuroRemuneratorio().getDataInicio().equals(new Date("12/31/1900"))) {
                // Listed unless the interest start equals a sentinel literal that differs from the
                // mora one. The period shown runs over the same two dates that row 2 of section II
                // counts months across.
                listaPrametrosCalculo.add("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio())
                        + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal()));
            }

            // A one-column table: a bold centered heading, then one left-aligned row per parameter
            // in the 10-point font.
            PdfPTable tabelaParametros = new PdfPTable(new float[]{1});
            tabelaParametros.setWidthPercentage(90);

            /**
             * Preencher cabeçalho de parâmetros utilizados
             */
            PdfPCell celulaTituloParametro = new PdfPCell(new Paragraph("PARÂMETROS UTILIZADOS", fonteNegrito8));
            celulaTituloParametro.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaParametros.addCell(celulaTituloParametro);

            // The index and fine-rate lines are always added to the empty list, and exactly one
            // fee form is always added. The table therefore has at least four rows, counting the
            // heading.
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
            // Two borderless columns: names on the first row (employee, then manager) and roles on
            // the second. The signature block prints as two centered columns without cell lines.
            tabelaAssinatura.setWidthPercentage(90);
            PdfPCell celulaNomeFunci = new PdfPCell(
                    new Paragraph(calculo.getFuncionario().getNomeFunci(), fonteNegrito8));
            celulaNomeFunci.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaNomeFunci.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaNomeFunci);
            PdfPCell celulaNomeGerente = new PdfPCell(
                    new Paragraph(calculo.getFuncionario().getNomeGerente(), fonteNegrito8));
            celulaNomeGerente.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaNomeGerente.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaNomeGerente);
            PdfPCell celulaCargoFunci = new PdfPCell(
                    new Paragraph(calculo.getFuncionario().getNomeFuncao(), fonteNegrito8));
            celulaCargoFunci.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaCargoFunci.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaCargoFunci);
            // The manager's role is fixed text, not a getter on the Funcionario, so it reads the
            // same on every report.
            PdfPCell celulaCargoGerente = new PdfPCell(
                    new Paragraph("GERENTE DE GRUPO", fonteNegrito8));
            celulaCargoGerente.setHorizontalAlignment(Element.ALIGN_CENTER);
            celulaCargoGerente.setBorder(Rectangle.NO_BORDER);
            tabelaAssinatura.addCell(celulaCargoGerente);
            document.add(tabelaAssinatura);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            /**
             * Iniciando o preenchimento da tabela utilizando a lista de
             * atualizações do cálculo
             */
            for (Atualizacao atualizacao : calculo.getListaAtualizacao()) {

                // One row per Atualizacao, in list order: date, factor, monetary update and
                // updated difference. An empty getListaAtualizacao() leaves only the heading row.
                PdfPCell celula1 = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), fonteNormal7));
                celula1.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(celula1);
                // Only the factor is cut with setScale(5, RoundingMode.DOWN): 1.0123456 becomes
                // 1.01234. The two money columns pass toString() to converterToMoney unrounded.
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
            // A long monthly list continues onto later pages, because PdfPTable splits between
            // rows by default. The heading cells are ordinary cells, so they appear only once, at
            // the top of the table.
            document.add(table);
        } catch (DocumentException | IOException ex) {
            System.out.println(ex);
            // A multi-catch rethrow keeps the exception's concrete type, DocumentException or
            // IOException, which matches the method's throws clause.
            throw ex;
        } finally {
            // finally runs on the normal path and when the catch rethrows. close() writes
            // the remaining PDF content and finishes the file opened by the writer.
            document.close();
        }

    }

    /*
     * Writes the interest remuneration report: it picks the output file and logo by host,
     * then fills the header, the initial difference and updated difference tables, the
     * parameters list, the signature block and the monthly update table.
     */
    public void gerarDocumentoApadecoJurosRemuneratorios(Calculo calculo) throws IOException, DocumentException, ParseException {

        // Local to the call, so every report starts with an empty parameter list; it is filled
        // after section II and printed before the signatures.
        List<String> listaPrametrosCalculo = new ArrayList<>();
        
        // A4 with margins of 10 points left and right and 50 points top and bottom, the same page
        // setup as every other report here.
        Document document = new Document(PageSize.A4, 10, 10, 50, 50);

        Font fontTitulo = new Font(Font.FontFamily.TIMES_ROMAN);

        Font fontSubTitulo = new Font(Font.FontFamily.TIMES_ROMAN, 14);

        Font font10pt = new Font(Font.FontFamily.HELVETICA, 10);
        Font font8Boldpt = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font fontHelvetica12PtBold = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font font7pt = new Font(Font.FontFamily.HELVETICA, 7);
        Font fontRodape = new Font(Font.FontFamily.HELVETICA, 5);

        try {

            // Called before the stream is opened, as in gerarDocumento. Here the file path is
            // built by plain concatenation, with "/" between the folder and the file name on the
            // first host and "\\" on the others.
            Utils.criarDiretorioPdf(calculo);
            PdfWriter writer;

            // The host switch and file-name pattern match gerarDocumento, including the "CALCULO
            // DEFESA" prefix. On the first host, the same client, account, plan and final value
            // give the identical path, so whichever report runs later replaces the other's file.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "/CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
            } else if (Utils.getIpHost().equals("192.168.1.101")) {
                img = Image.getInstance("C:\\Users\\usuario_dois\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_dois\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
            } else {
                img = Image.getInstance("C:\\Users\\usuario_um\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_um\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
            }

            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);
            document.open();

            // Coordinates are in points from the bottom-left corner. On A4 (595 × 842) this places
            // the logo near the top left. An absolute image takes no space in the text flow, so
            // the blank paragraphs added below push the title under it.
            img.setAbsolutePosition(72, 765);
            document.add(img);

            // Seven equal relative widths at 90% of the page width, so each monthly row must add
            // exactly seven cells. Only the header cells go in here. The body rows are filled at
            // the end and the table is added last, so it prints after the signature block.
            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5, 5, 5, 5});
            table.setWidthPercentage(90);

            // Headings of the seven-column table, in the same order as the seven cells of each
            // monthly row: date, factor, monetary update, 0.5% interest, interest correction
            // index, monetary correction on interest and corrected interest.
            PdfPCell celulaMesAno = new PdfPCell(new Phrase("Mês/Ano", font7pt));
            celulaMesAno.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaMesAno);

            PdfPCell celulaIndice = new PdfPCell(new Phrase("Índice %", font7pt));
            celulaIndice.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaIndice);

            PdfPCell celulaAtualizacaoMonetaria = new PdfPCell(new Phrase("Atualização Monetária", font7pt));
            celulaAtualizacaoMonetaria.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaAtualizacaoMonetaria);

            PdfPCell celulaJuro = new PdfPCell(new Phrase("Juros  de 0,5 %", font7pt));
            celulaJuro.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaJuro);

            PdfPCell celulaJuroAcumulado = new PdfPCell(new Phrase("Índice correção de juros", font7pt));
            celulaJuroAcumulado.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaJuroAcumulado);

            PdfPCell celulaCorrecaoMonetariaJuro = new PdfPCell(new Phrase("Correção Monetaria juros", font7pt));
            celulaCorrecaoMonetariaJuro.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaCorrecaoMonetariaJuro);

            PdfPCell celulaJuroCorrigido = new PdfPCell(new Phrase("Juros corrigidos", font7pt));
            celulaJuroCorrigido.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaJuroCorrigido);

            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            tabelaTitulo.setWidthPercentage(90);

            // Same plan name and first-period index as the difference report, but the title names
            // an update of unpaid interest. An empty period list throws here.
            PdfPCell celulaTitulo = new PdfPCell(new Phrase(calculo.getPlanoEconomico().getNomePlanoEconomico() + "-ATUALIZAÇÃO DE JUROS NÃO PAGOS COM BASE NO " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), font8Boldpt));
            celulaTitulo.setHorizontalAlignment(Element.ALIGN_CENTER);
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
            celulaCabecalhoDifIniciallinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1Valor);

            // setScale(5, RoundingMode.DOWN) cuts any digit past the fifth decimal. Example:
            // 0.0042 × 100 = 0.4200, which becomes 0.42000.
            PdfPCell celulaCabecalhoDifIniciallinha2 = new PdfPCell(new Phrase("2 - Remuneração básica creditada em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                             " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonPraticado().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2);
            PdfPCell celulaCabecalhoDifIniciallinha2Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoBasica().toString()), font7pt));
            celulaCabecalhoDifIniciallinha2Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2Valor);

            PdfPCell celulaCabecalhoDifIniciallinha3 = new PdfPCell(new Phrase("3 - Juros creditados  em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                                                      " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3);
            PdfPCell celulaCabecalhoDifIniciallinha3Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosCreditado().toString()), font7pt));
            celulaCabecalhoDifIniciallinha3Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha3Valor);

            PdfPCell celulaCabecalhoDifIniciallinha4 = new PdfPCell(new Phrase("4 - Total de rendimentos  creditados  em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4);
            PdfPCell celulaCabecalhoDifIniciallinha4Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getTotRendCreditado().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha4Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha4Valor);

            PdfPCell celulaCabecalhoDifIniciallinha5 = new PdfPCell(new Phrase("5 - Remuneração básica em função do índice reclamado                   " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonReal().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5);
            PdfPCell celulaCabecalhoDifIniciallinha5Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoReclamada().toString()), font7pt));
            celulaCabecalhoDifIniciallinha5Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5Valor);

            PdfPCell celulaCabecalhoDifIniciallinha6 = new PdfPCell(new Phrase("6 - Juros em função do índice reclamado                                               " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6);
            PdfPCell celulaCabecalhoDifIniciallinha6Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosReclamado().toString()), font7pt));
            celulaCabecalhoDifIniciallinha6Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha6Valor);

            PdfPCell celulaCabecalhoDifIniciallinha7 = new PdfPCell(new Phrase("7 - Total de rendimentos reclamados para o mês de  " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7);
            PdfPCell celulaCabecalhoDifIniciallinha7Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getTotRendReclamado().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha7Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha7Valor);

            PdfPCell celulaCabecalhoDifIniciallinha8 = new PdfPCell(new Phrase("8 - Juros não pagos em   " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), font8Boldpt));
            // Row 8 is the one figure computed in this method: getJurosReclamado() −
            // getJurosCreditado(). For example, 150.00 − 100.00 = 50.00. BigDecimal.subtract keeps
            // the larger of the two scales, and a null on either side throws NullPointerException.
            PdfPCell celulaCabecalhoDifIniciallinha8Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getJurosReclamado().subtract(calculo.getJurosCreditado()).toString()), font8Boldpt));
            // The value cell was built first, but the label is added before it, so the label still
            // lands in the left column; placement follows addCell order.
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8);
            celulaCabecalhoDifIniciallinha8Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha8Valor);

            document.add(tabelaDiferencaInicialConteudo);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            PdfPTable tabelaDiferencaAtualizadaCabecalho = new PdfPTable(1);
            tabelaDiferencaAtualizadaCabecalho.setWidthPercentage(90);
            // Section II is dated by the last period's end date, as in the difference report.
            // Below it, only two rows follow: the first and the last corrected-interest figures.
            PdfPCell celulaCabecalhoDifAtualizada = new PdfPCell(new Phrase("II - ATUALIZAÇÃO DOS JUROS NÃO PAGOS PARA:                               " + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), font8Boldpt));
            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);
            document.add(tabelaDiferencaAtualizadaCabecalho);

            PdfPTable tabelaDiferencaAtualizada = new PdfPTable(new float[]{1, 1});
            tabelaDiferencaAtualizada.setWidthPercentage(90);

            PdfPCell celulaDiferencaAtualizadaLinha1 = new PdfPCell(new Phrase("1 - Valor de juros não pagos", font7pt));
            celulaDiferencaAtualizadaLinha1.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1);
            // Uses the first update here, the last one for row 2. With a single update both rows
            // show the same value, and an empty list throws.
            PdfPCell celulaDiferencaAtualizadaLinha1Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getListaAtualizacao().get(0).getJuroCorrigido().toString()), font7pt));
            celulaDiferencaAtualizadaLinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1Valor);

            // Takes the final date of the last period, as the section II heading does.
            PdfPCell celulaDiferencaAtualizadaLinha7 = new PdfPCell(new Phrase("2 - TOTAL APURADO           " + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), font8Boldpt));
            celulaDiferencaAtualizadaLinha7.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha7);
            // The total is the last Atualizacao's getJuroCorrigido(). Nothing here sums the
            // monthly column; the last row's value is printed as the total.
            PdfPCell celulaDiferencaAtualizadaLinha7Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getListaAtualizacao().get(calculo.getListaAtualizacao().size() - 1).getJuroCorrigido().toString()), font7pt));
            celulaDiferencaAtualizadaLinha7Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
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

            // Same sentinel test as the other reports. The mora start is listed here even though
            // this report prints no mora row.
            if (!listaPrametrosCalculo.contains("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio())) && !calculo.getMora().getDataInicio().equals(new Date("09/09/1900"))) {
                listaPrametrosCalculo.add("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
            }

            //ADICIONA OS EXPURGOS NA LISTA DE PARAMETROS DO CALCULO SE O MARCADOR FOR "S"
            if (!listaPrametrosCalculo.contains("Aplicação dos expurgos inflacionários dos planos econômicos posteriores") && calculo.getExpurgo().getMarcador().equals("S")) {
                listaPrametrosCalculo.add("Aplicação dos expurgos inflacionários dos planos econômicos posteriores");
            }
                        
            // Listed when the interest start is not the second sentinel literal, although this
            // report has no contractual-interest row of its own.
            if (!listaPrametrosCalculo.contains("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio()) + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal())) && !calculo.getJuroRemuneratorio().getDataInicio().equals(new Date("12/31/1900"))) {
                listaPrametrosCalculo.add("Aplicação de juros remuneratórios de " + Utils.converteData(calculo.getJuroRemuneratorio().getDataInicio()) + " até " + Utils.converteData(calculo.getJuroRemuneratorio().getDataFinal()));
            }            

            PdfPTable tabelaParametros = new PdfPTable(new float[]{1});
            tabelaParametros.setWidthPercentage(90);

            PdfPCell celulaTituloParametro = new PdfPCell(new Paragraph("PARÂMETROS UTILIZADOS", font8Boldpt));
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

            // The signature names come from calculo.getFuncionario(), not from the session user
            // captured at construction.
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

            // Each Atualizacao adds exactly seven cells, matching the seven headings. If a cell
            // were dropped, every later row would shift one column and the final partial row would
            // not be rendered.
            for (Atualizacao atualizacao : calculo.getListaAtualizacao()) {
                PdfPCell celula1 = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), font7pt));
                celula1.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(celula1);

                PdfPCell celula2 = new PdfPCell(new Phrase(Utils.converterToMoney5Casas(atualizacao.getFatorAtualizacao().setScale(5, RoundingMode.DOWN).toString()), font7pt));
                celula2.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula2);

                PdfPCell celula3 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getValorAtualizacaoMonetaria().toString()), font7pt));
                celula3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula3);

                PdfPCell celula4 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getValorJuros().toString()), font7pt));
                celula4.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula4);

                // The interest correction index is cut to five decimals like the factor: 1.0234567
                // becomes 1.02345. The other four figures are money values passed to
                // converterToMoney unrounded.
                PdfPCell celula5 = new PdfPCell(new Phrase(Utils.converterToMoney5Casas(atualizacao.getIndiceCorrecaoJuro().setScale(5, RoundingMode.DOWN).toString()), font7pt));
                celula5.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula5);

                PdfPCell celula6 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getCorrecaoMonetariaJuro().toString()), font7pt));
                celula6.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula6);

                PdfPCell celula7 = new PdfPCell(new Phrase(Utils.converterToMoney(atualizacao.getJuroCorrigido().toString()), font7pt));
                celula7.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(celula7);

            }

            // The seven-column monthly table is the last content, added after the signature block.
            document.add(table);

        } catch (DocumentException | IOException ex) {
            // Only DocumentException and IOException are caught; they are printed and rethrown.
            // ParseException and runtime exceptions propagate, and the finally block closes the
            // document in every case.
            System.out.println(ex);
            throw ex;
        } finally {
            document.close();
        }

    }

    public void gerarDocumentoApadecoCumprimentoSentenca(Calculo calculo) throws IOException, DocumentException, ParseException {
        List<String> listaPrametrosCalculo = new ArrayList<>();
        Document document = new Document(PageSize.A4, 10f, 10f, 50f, 50f);
        Font fontTimesRomanDefault = new Font(Font.FontFamily.TIMES_ROMAN);
        Font fontTimesRoman14pt = new Font(Font.FontFamily.TIMES_ROMAN, 14);
        Font fonteArialDefaultPequenaStatus = new Font(Font.FontFamily.HELVETICA, 10);
        Font fonteArialDefaultBoldMedia = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font fonteArialDefaultBoldGrande = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font fonteArialDefaultPequena = new Font(Font.FontFamily.HELVETICA, 7);
        Font fonteArialDefaultMuitoPequena = new Font(Font.FontFamily.HELVETICA, 5);

        try {
            // The folder helper runs before the host check, so either branch's stream can open
            // inside NPJ<number>.
            Utils.criarDiretorioPdf(calculo);

            PdfWriter writer;

            // Only one fixed host value is tested. Every other host takes the else branch and its
            // Windows path, including a host that the other generators route to a separate branch.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "/CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
            } else {
                img = Image.getInstance("C:\\Users\\usuario\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
            }

            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);

            document.open();
            img.setAbsolutePosition(72, 765);
            document.add(img);

            // Four columns, filled with the heading now and with one row per Atualizacao at the
            // end, after the signatures.
            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5});
            table.setWidthPercentage(90);

            PdfPCell celulaMesAno = new PdfPCell(new Phrase("Mês/Ano", fonteArialDefaultPequena));
            // PdfPCell.ALIGN_CENTER is the constant inherited from Element, so alignment works
            // exactly as the Element.ALIGN_CENTER used in the other methods.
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

            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            tabelaTitulo.setWidthPercentage(90);

            PdfPCell celulaTitulo = new PdfPCell(new Phrase(calculo.getPlanoEconomico().getNomePlanoEconomico() + "-ATUALIZAÇÃO DA DIFERENÇA COM BASE NO " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), fonteArialDefaultBoldMedia));
            celulaTitulo.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaTitulo);

            Paragraph p = new Paragraph();
            p.setIndentationLeft(47);

            Paragraph p2 = new Paragraph();
            p2.setIndentationLeft(47);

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

            // The rows are numbered 1 to 4 here because the credited and claimed interest rows are
            // left out. The variable names still carry the full report's numbers, linha5 and
            // linha8.
            PdfPCell celulaCabecalhoDifIniciallinha1 = new PdfPCell(new Phrase("1 - Saldo base da conta para cálculo dos rendimentos em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()), fonteArialDefaultPequena));

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1);

            PdfPCell celulaCabecalhoDifIniciallinha1Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getSaldoBase().toString()), fonteArialDefaultBoldMedia));
            celulaCabecalhoDifIniciallinha1Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1Valor);

            // Index × 100 is cut to five decimals. For example, 0.1234567 gives 12.34567, and
            // 0.12345678 gives 12.34567 too.
            PdfPCell celulaCabecalhoDifIniciallinha2 = new PdfPCell(new Phrase("2 - Remuneração básica creditada em " + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                             " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonPraticado().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", fonteArialDefaultPequena));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2);

            PdfPCell celulaCabecalhoDifIniciallinha2Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoBasica().toString()), fonteArialDefaultPequena));
            celulaCabecalhoDifIniciallinha2Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2Valor);

            // The claimed index is cut to five decimals the same way as row 2.
            PdfPCell celulaCabecalhoDifIniciallinha5 = new PdfPCell(new Phrase("3 - Remuneração básica em função do índice reclamado                   " + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonReal().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", fonteArialDefaultPequena));

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5);

            PdfPCell celulaCabecalhoDifIniciallinha5Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoReclamada().toString()), fonteArialDefaultPequena));
            celulaCabecalhoDifIniciallinha5Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5Valor);

            // Row 4, the difference, is bold on both cells and shows getValorDiferenca() as
            // stored, dated by the first period's start date.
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

            // This heading shows the last period's end date, the same date that the mora rows and
            // the total below use.
            PdfPCell celulaCabecalhoDifAtualizada = new PdfPCell(new Phrase("II - ATUALIZAÇÃO DA DIFERENÇA INICIAL PARA:                               " + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), fonteArialDefaultBoldMedia));

            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);

            document.add(tabelaDiferencaAtualizadaCabecalho);

            PdfPTable tabelaDiferencaAtualizada = new PdfPTable(new float[]{1, 1});
            tabelaDiferencaAtualizada.setWidthPercentage(90);

            PdfPCell celulaDiferencaAtualizadaLinha1 = new PdfPCell(new Phrase("1 - Valor da diferença atualizada", fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1);

            PdfPCell celulaDiferencaAtualizadaLinha1Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorDiferencaAtualizado().toString()), fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha1Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1Valor);

            // Same scale-two zero test on the remuneration interest value as in the difference
            // report. A zero written as 0 or 0.000 goes to the else branch.
            if (calculo.getJuroRemuneratorio().getValorJuro().equals(new BigDecimal("0.00"))) {
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase("2 - Sem juros remuneratórios (incidência única no mês do plano)", fonteArialDefaultPequena));
                celulaJuroContratualTitulo.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);

                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), fonteArialDefaultPequena));
                celulaJuroContratualValor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);

            } else {
                // The label rate is (1.005^n − 1) × 100, cut to five decimals, with n from
                // diferencaDataMes2 over the interest dates. For n = 6, 1.005^6 = 1.0303775…,
                // which gives 3.03775. A negative n makes pow throw ArithmeticException.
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

            // The same three-way split as in the other reports: both mora rows when the start is
            // between the two literals, only 4.1 when it is after the cutoff, and none otherwise.
            if (calculo.getMora().getDataInicio().before(new Date("01/10/2003")) && calculo.getMora().getDataInicio().after(new Date("09/09/1900"))) {
                // The 0.5% row counts months from the mora start to the cutoff, times 0.50000. For
                // example, 7 months prints 3.50000.
                PdfPCell celulaDiferencaAtualizadaLinha2 = new PdfPCell(new Phrase("4 - Juros de Mora de 0,5%  a partir de " + Utils.converteData(calculo.getMora().getDataInicio()) + " " + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")) + " mês(es)      " + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003"))).multiply(new BigDecimal("0.5").setScale(5)).toString()) + "%", fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha2.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2);

                PdfPCell celulaDiferencaAtualizadaLinha2Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPre().toString()), fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha2Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha2Valor);

                // The 4.1 row counts months from the cutoff to the last period's end, at 1.00000
                // per month.
                PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(new Phrase("4.1 - Juros de Mora de 1,0%  a partir de " + Utils.converteData(new Date("01/10/2003")) + " " + Utils.diferencaDataMes2(new Date("01/10/2003"), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()) + " mês(es)     " + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(new Date("01/10/2003"), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).multiply(new BigDecimal("1.00").setScale(5)).toString()) + "%", fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED_ALL);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);

                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);

            } else if (calculo.getMora().getDataInicio().after(new Date("01/10/2003"))) {
                // Same 1.0% row as above, but counted from the mora start date because mora
                // begins after the cutoff.
                PdfPCell celulaDiferencaAtualizadaLinha3 = new PdfPCell(new Phrase("4.1 - Juros de Mora de 1,0%  a partir de " + Utils.converteData(calculo.getMora().getDataInicio()) + " " + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()) + " mês(es)         " + Utils.converterToMoney5Casas(new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo())).multiply(new BigDecimal("1.00").setScale(4)).toString()) + "%", fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha3.setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED_ALL);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3);

                PdfPCell celulaDiferencaAtualizadaLinha3Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getMora().getValorMoraPos().toString()), fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha3Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha3Valor);
            }

            // The row 5 label is bold but its value uses the small regular font, while row 3's
            // value is bold; fonts are chosen per cell, not per row.
            PdfPCell celulaDiferencaAtualizadaLinha5 = new PdfPCell(new Phrase("5 - Subtotal - Valor atualizado com juros de mora (3+4)", fonteArialDefaultBoldMedia));
            celulaDiferencaAtualizadaLinha5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5);

            PdfPCell celulaDiferencaAtualizadaLinha5Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorAtualizadoComMora().toString()), fonteArialDefaultPequena));
            celulaDiferencaAtualizadaLinha5Valor.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5Valor);

            // A zero rate with a non-zero value means the fee is a fixed amount, so the label
            // omits the percentage. In every other case, including both being zero, the rate is
            // printed. The test is scale-sensitive like the one above and must stay identical to
            // the one in the parameter list below.
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00")) && !calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00"))) {
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios", fonteArialDefaultPequena));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED);

                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            } else {
                // The rate is formatted with converterToMoney, the money formatter, and "%" is
                // appended with no space.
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

            // TOTAL APURADO shows the last period's end date and getValorFinal(), the same value
            // that ends the file name.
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

            // On the empty list the index line is always added first, so it heads the parameters
            // table.
            if (!listaPrametrosCalculo.contains("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice())) {
                listaPrametrosCalculo.add("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice());
            }

            if (!listaPrametrosCalculo.contains("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %")) {
                listaPrametrosCalculo.add("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %");
            }

            // Must match the fee label choice above, so the parameter list and the table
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

            // Listed unless the start equals the sentinel, whichever mora rows printed above. A
            // start exactly on the cutoff is therefore listed here even though section II shows no
            // mora row.
            if (!listaPrametrosCalculo.contains("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio())) && !calculo.getMora().getDataInicio().equals(new Date("09/09/1900"))) {
                listaPrametrosCalculo.add("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
            }

            if (!listaPrametrosCalculo.contains("Aplicação dos expurgos inflacionários dos planos econômicos posteriores") && calculo.getExpurgo().getMarcador().equals("S")) {
                listaPrametrosCalculo.add("Aplicação dos expurgos inflacionários dos planos econômicos posteriores");
            }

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

            PdfPTable tabelaAssinatura = new PdfPTable(new float[]{1, 1});
            tabelaAssinatura.setWidthPercentage(90);

            // The signature names come from calculo.getFuncionario(), as in the difference report.
            PdfPCell celulaNomeFunci = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeFunci(), fonteArialDefaultBoldMedia));
            celulaNomeFunci.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            celulaNomeFunci.setBorder(Rectangle.NO_BORDER);

            tabelaAssinatura.addCell(celulaNomeFunci);

            PdfPCell celulaNomeGerente = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeGerente(), fonteArialDefaultBoldMedia));
            celulaNomeGerente.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            celulaNomeGerente.setBorder(Rectangle.NO_BORDER);

            tabelaAssinatura.addCell(celulaNomeGerente);

            PdfPCell celulaCargoFunci = new PdfPCell(new Paragraph(calculo.getFuncionario().getNomeFuncao(), fonteArialDefaultBoldMedia));
            celulaCargoFunci.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            celulaCargoFunci.setBorder(Rectangle.NO_BORDER);

            tabelaAssinatura.addCell(celulaCargoFunci);

            PdfPCell celulaCargoGerente = new PdfPCell(new Paragraph("GERENTE DE GRUPO", fonteArialDefaultBoldMedia));
            celulaCargoGerente.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            celulaCargoGerente.setBorder(Rectangle.NO_BORDER);

            tabelaAssinatura.addCell(celulaCargoGerente);

            document.add(tabelaAssinatura);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            /**
             * ****orçamento com índices******
             */
            for (Atualizacao atualizacao : calculo.getListaAtualizacao()) {
                // Four cells per Atualizacao, in the same columns and formats as the difference
                // report's monthly table.
                PdfPCell celula1 = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), fonteArialDefaultPequena));
                celula1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                table.addCell(celula1);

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

            // The monthly table closes the content, after the signature block.
            document.add(table);
        } catch (DocumentException | IOException ex) {
            // Only DocumentException and IOException are caught. They are printed and rethrown,
            // so the caller knows a partial or empty file may be left. Runtime exceptions, such as
            // a null getter or an empty period list, also propagate after the finally block.
            System.out.println(ex);
            throw ex;
        } finally {
            document.close();
        }
    }

 /**
  * Writes a PDF summary of the protocol's calculations, skipping every calculation flagged pcond.
  * Rows are grouped by CPF, followed by totals, the parameters used and the signature block.
  * DocumentException and IOException are printed and rethrown; ParseException and runtime
  * exceptions propagate too. The document is closed in every case.
  */
 public void gerarDocumentoResumo(ProtocoloGsv protocoloGsv) throws IOException, DocumentException, ParseException {

        // Distinct CPFs of non-pcond calculations, in first-seen order. Each entry produces one
        // block of rows below.
        List<String> listaCpf = new ArrayList<>();
        List<String> listaPrametrosCalculo = new ArrayList<>();
        // Fee and fine values of every printed calculation, across all CPFs. They are summed once,
        // after the last CPF's block.
        List<BigDecimal> listaValorHonorario = new ArrayList<>();
        List<BigDecimal> listaValorMUlta = new ArrayList<>();

        // Running sum of the per-CPF totals, which equals getValorFinal summed over every
        // non-pcond calculation. It prints as the final TOTAL row.
        BigDecimal totalGeral = new BigDecimal("0.00");
        // Name of the client on the current CPF's first matching calculation, used in its TOTAL
        // PARA row. It is reset to "" at the start of each CPF.
        String nomeClienteAtual = "";

        Document document = new Document(PageSize.A4, 10, 10, 50, 50);

        Font fontTimesRoman = new Font(Font.FontFamily.TIMES_ROMAN);
        Font fontTimesRoman14pt = new Font(Font.FontFamily.TIMES_ROMAN, 14);
        Font font10pt = new Font(Font.FontFamily.HELVETICA, 10);
        Font font8Boldpt = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font font12Boldpt = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font font7pt = new Font(Font.FontFamily.HELVETICA, 7);
        Font font7ptBold = new Font(Font.FontFamily.HELVETICA, 7, Font.BOLD);
        Font font5pt = new Font(Font.FontFamily.HELVETICA, 5);

        try {
            PdfWriter writer;
            // This local img shadows the field, so this report never changes the logo held by the
            // instance.
            Image img;
            // Unlike the per-calculation generators, this method calls no directory helper, so the
            // NPJ<number> folder must already exist or FileOutputStream throws
            // FileNotFoundException. The name "Resumo de Calculo - <npj> -  Protocolo Gsv
            // <code>.pdf" gives one file per protocol, replaced on each run.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/NPJ" + protocoloGsv.getNpj().getNrPrc().toString() + "/" + "Resumo de Calculo" + " - " + protocoloGsv.getNpj().getNrPrc().toString() + " -  Protocolo Gsv " +  protocoloGsv.getCdPrc().toString() + ".pdf"));
            }else if(Utils.getIpHost().equals("192.168.1.101")){
                img = Image.getInstance("C:\\Users\\desenvolvedor1\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\desenvolvedor1\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + protocoloGsv.getNpj().getNrPrc().toString() + "\\" + "Resumo de Calculo" + " - " + protocoloGsv.getNpj().getNrPrc().toString() + " -  Protocolo Gsv " +  protocoloGsv.getCdPrc().toString() + ".pdf"));
            }else {
                img = Image.getInstance("C:\\Users\\desenvolvedor2\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\desenvolvedor2\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + protocoloGsv.getNpj().getNrPrc().toString() + "\\" + "Resumo de Calculo" + " - " + protocoloGsv.getNpj().getNrPrc().toString() + " -  Protocolo Gsv " +  protocoloGsv.getCdPrc().toString() + ".pdf"));
            }
            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);
            document.open();

            img.setAbsolutePosition(72, 765);
            document.add(img);

            // Only two spacers here, one fewer than in the calculation reports, before the title
            // table.
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // A one-column title table with three stacked rows: the heading, the NPJ formatted by
            // Utils.formatarNpj, and the protocol code.
            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            tabelaTitulo.setWidthPercentage(90);
            PdfPCell celulaTitulo = new PdfPCell(new Phrase("RESUMO DE CÁLCULOS", font8Boldpt));
            celulaTitulo.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaTitulo);
            PdfPCell celulaNpj = new PdfPCell(new Phrase("NPJ: " + Utils.formatarNpj(protocoloGsv.getNpj().getNrPrc().toString()), font8Boldpt));
            celulaNpj.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaNpj);
            PdfPCell celulaProtocolo = new PdfPCell(new Phrase("Protocolo GSV: " + protocoloGsv.getCdPrc().toString(), font8Boldpt));
            celulaProtocolo.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaProtocolo);

            document.add(tabelaTitulo);

            // Five equal columns, each 20% of the 517.5-point width, which is 103.5 points. This
            // heading table is added at once as a separate table, and each row table below repeats
            // compatible widths so its cells line up.
            PdfPTable table = new PdfPTable(new float[]{5f, 5f, 5f, 5f, 5f});
            table.setWidthPercentage(90);
            PdfPCell celulaAutor = new PdfPCell(new Phrase("Autor", font8Boldpt));
            celulaAutor.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaAutor);
            PdfPCell celulaCPF = new PdfPCell(new Phrase("CPF", font8Boldpt));
            celulaCPF.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaCPF);
            PdfPCell celulaConta = new PdfPCell(new Phrase("Conta", font8Boldpt));
            celulaConta.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaConta);
            PdfPCell celulaPlano = new PdfPCell(new Phrase("Plano", font8Boldpt));
            celulaPlano.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaPlano);
            PdfPCell celulaValor = new PdfPCell(new Phrase("Valor", font8Boldpt));
            celulaValor.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celulaValor);

            document.add(table);

            //Inserindo todos os CPF's em uma lista
            for (Calculo calculo : protocoloGsv.getListaCalculo()) {
                // Collects each CPF once, so two calculations for the same client give one entry.
                // Pcond calculations are skipped here and in every later loop, so a CPF whose
                // calculations are all pcond gets no block.
                if (!calculo.isPcond()) {
                    if (!listaCpf.contains(calculo.getCliente().getCpf())) {
                        listaCpf.add(calculo.getCliente().getCpf());
                    }
                }
            }

            //Coletando dados importantes para compor parametros de cálculo
            for (Calculo calculo : protocoloGsv.getListaCalculo()) {
                if (!calculo.isPcond()) {
                    // Parameters are merged across all non-pcond calculations, and contains drops
                    // repeats. Two calculations with the same index give one "Índice utilizado"
                    // line, while two different fine rates give two lines.
                    if(!listaPrametrosCalculo.contains("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice())){
                        listaPrametrosCalculo.add("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice());
                    }
                    if (!listaPrametrosCalculo.contains("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %")) {
                        listaPrametrosCalculo.add("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %");
                    }
                    // In this report the fee line always uses the rate form, even for a
                    // calculation with a zero rate and a non-zero value. No remuneration-interest
                    // line is gathered here.
                    if (!listaPrametrosCalculo.contains("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %")) {
                        listaPrametrosCalculo.add("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %");
                    }
                    if (!listaPrametrosCalculo.contains("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio())) && !calculo.getMora().getDataInicio().equals(new Date("09/09/1900"))) {
                        listaPrametrosCalculo.add("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
                    }
                    if (!listaPrametrosCalculo.contains("Aplicação dos expurgos inflacionários dos planos econômicos posteriores") && calculo.getExpurgo().getMarcador().equals("S")) {
                        listaPrametrosCalculo.add("Aplicação dos expurgos inflacionários dos planos econômicos posteriores");
                    }
                    
                }
            }

            //Inserindo na tabela os dados e ao mesmo tempo inserindo na lista de resumo
            for (String cpf : listaCpf) {
                // primeiraCorrespondencia records that the CPF's first calculation was found and
                // its name captured. naoEntrar records that the full row was printed, so later
                // matches print the shorter row.
                boolean primeiraCorrespondencia = false;
                boolean naoEntrar = false;
                nomeClienteAtual = "";

                // Final values of this CPF's printed calculations, summed when the scan reaches
                // the last index.
                List<BigDecimal> listaValorPorCpf = new ArrayList<>();

                // Scans the whole calculation list for every CPF, so the work grows with CPFs ×
                // calculations. A CPF's rows print in list order even when its calculations are
                // not adjacent.
                for (int i = 0; i <= protocoloGsv.getListaCalculo().size() - 1; i++) {

                    if (!protocoloGsv.getListaCalculo().get(i).isPcond()) {

                        if (cpf.equals(protocoloGsv.getListaCalculo().get(i).getCliente().getCpf())) {
                            // Only the first match sets the name. If a CPF's calculations carry
                            // different client names, the first one appears in its full row and in
                            // its TOTAL PARA line.
                            if (!primeiraCorrespondencia) {
                                primeiraCorrespondencia = true;
                                nomeClienteAtual = protocoloGsv.getListaCalculo().get(i).getCliente().getNomeCliente();
                            }
                        }
                        // True once per CPF: on the first match both flags are set in turn, so
                        // this block prints the full five-cell row with name and CPF. Every later
                        // match of the CPF fails !naoEntrar and goes to the else-if.
                        if (cpf.equals(protocoloGsv.getListaCalculo().get(i).getCliente().getCpf()) && primeiraCorrespondencia && !naoEntrar) {
                            naoEntrar = true;

                            listaValorHonorario.add(protocoloGsv.getListaCalculo().get(i).getHonorario().getValorHonorario());
                            listaValorMUlta.add(protocoloGsv.getListaCalculo().get(i).getMulta().getValorMulta());
                            listaValorPorCpf.add(protocoloGsv.getListaCalculo().get(i).getValorFinal());

                            // Each row is its own PdfPTable with the heading's five equal widths,
                            // so its cells line up under Autor, CPF, Conta, Plano and Valor.
                            PdfPTable table1 = new PdfPTable(new float[]{5f, 5f, 5f, 5f, 5f});
                            table1.setWidthPercentage(90);
                            PdfPCell celula1 = new PdfPCell(new Phrase(protocoloGsv.getListaCalculo().get(i).getCliente().getNomeCliente(), font7ptBold));
                            celula1.setHorizontalAlignment(Element.ALIGN_LEFT);
                            table1.addCell(celula1);
                            PdfPCell celula2 = new PdfPCell(new Phrase(protocoloGsv.getListaCalculo().get(i).getCliente().getCpf(), font7pt));
                            celula2.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table1.addCell(celula2);
                            PdfPCell celula3 = new PdfPCell(new Phrase(Utils.tratarContaTexto(protocoloGsv.getListaCalculo().get(i).getNumeroConta().toString()), font7pt));
                            celula3.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table1.addCell(celula3);                            
                            PdfPCell celula4 = new PdfPCell(new Phrase(protocoloGsv.getListaCalculo().get(i).getPlanoEconomico().getNomePlanoEconomico(), font7pt));
                            celula4.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table1.addCell(celula4);
                            PdfPCell celula5 = new PdfPCell(new Phrase(Utils.converterToMoney(protocoloGsv.getListaCalculo().get(i).getValorFinal().toString()), font7pt));
                            celula5.setHorizontalAlignment(Element.ALIGN_RIGHT);
                            table1.addCell(celula5);
                            document.add(table1);

                        } else if (cpf.equals(protocoloGsv.getListaCalculo().get(i).getCliente().getCpf()) && naoEntrar) {
                            listaValorHonorario.add(protocoloGsv.getListaCalculo().get(i).getHonorario().getValorHonorario());
                            listaValorMUlta.add(protocoloGsv.getListaCalculo().get(i).getMulta().getValorMulta());
                            listaValorPorCpf.add(protocoloGsv.getListaCalculo().get(i).getValorFinal());

                            // Widths 2:1:1:1 give the blank first cell 40%, which equals the Autor
                            // and CPF columns together (20% + 20%), and 20% to each of the other
                            // three. Account, plan and value therefore stay under their headings.
                            PdfPTable tabelaResumoCpf = new PdfPTable(new float[]{2f, 1f, 1f, 1f});
                            tabelaResumoCpf.setWidthPercentage(90);
                            // An empty phrase, so a client's later rows do not repeat the author
                            // and CPF.
                            PdfPCell celula1ResumoCpf = new PdfPCell(new Phrase(""));
                            celula1ResumoCpf.setHorizontalAlignment(Element.ALIGN_LEFT);
                            tabelaResumoCpf.addCell(celula1ResumoCpf);
                            PdfPCell celula2ResumoCpf = new PdfPCell(new Phrase(Utils.tratarContaTexto(protocoloGsv.getListaCalculo().get(i).getNumeroConta().toString()), font7pt));
                            celula2ResumoCpf.setHorizontalAlignment(Element.ALIGN_CENTER);
                            tabelaResumoCpf.addCell(celula2ResumoCpf);
                            PdfPCell celula3ResumoCpf = new PdfPCell(new Phrase(protocoloGsv.getListaCalculo().get(i).getPlanoEconomico().getNomePlanoEconomico(), font7pt));
                            celula3ResumoCpf.setHorizontalAlignment(Element.ALIGN_CENTER);
                            tabelaResumoCpf.addCell(celula3ResumoCpf);
                            PdfPCell celula4ResumoCpf = new PdfPCell(new Phrase(Utils.converterToMoney(protocoloGsv.getListaCalculo().get(i).getValorFinal().toString()), font7pt));
                            celula4ResumoCpf.setHorizontalAlignment(Element.ALIGN_RIGHT);
                            tabelaResumoCpf.addCell(celula4ResumoCpf);
                            document.add(tabelaResumoCpf);

                        }

                    }

                    // Total do CPF ao fim da lista, mesmo que o último cálculo seja pcond
                    if (i == protocoloGsv.getListaCalculo().size() - 1) {

                        // Per-CPF sum: values of 100.00 and 50.00 give 150.00, which is also added
                        // to totalGeral. A second CPF with 30.00 brings totalGeral to 180.00.
                        BigDecimal somaValorFinal = new BigDecimal("0.00");

                        for (BigDecimal valorFinal : listaValorPorCpf) {
                            somaValorFinal = somaValorFinal.add(valorFinal);
                        }

                        totalGeral = totalGeral.add(somaValorFinal);
                        // Widths 4:1 give the label 80% and the value 20%, so the amount sits
                        // under the Valor column.
                        PdfPTable tabelaTotalPorCpf = new PdfPTable(new float[]{4f, 1f});
                        tabelaTotalPorCpf.setWidthPercentage(90);
                        PdfPCell celula1Descricao = new PdfPCell(new Phrase("TOTAL PARA " + nomeClienteAtual, font7pt));
                        celula1Descricao.setHorizontalAlignment(Element.ALIGN_LEFT);
                        tabelaTotalPorCpf.addCell(celula1Descricao);
                        PdfPCell celula2Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(somaValorFinal.toString()), font7ptBold));
                        celula2Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        tabelaTotalPorCpf.addCell(celula2Valor);
                        document.add(tabelaTotalPorCpf);
                    }

                }

                // listaCpf has no duplicates, so this is true only in the final iteration. The
                // fee, fine and grand totals, the parameters and the signatures therefore print
                // once, after the last CPF's block. With no CPF at all the outer loop never runs,
                // and the file holds only the logo, title and column headings.
                if (listaCpf.get(listaCpf.size() - 1).equals(cpf)) {

                    // Sums of every printed calculation's fee and fine values across all CPFs. For
                    // example, fees of 10.00 and 5.00 give 15.00.
                    BigDecimal somatorioHonorarios = new BigDecimal("0.00");
                    BigDecimal somatorioMultas = new BigDecimal("0.00");

                    for (BigDecimal valorHonorario : listaValorHonorario) {
                        somatorioHonorarios = somatorioHonorarios.add(valorHonorario);
                    }
                    for (BigDecimal valorMulta : listaValorMUlta) {
                        somatorioMultas = somatorioMultas.add(valorMulta);
                    }

                    PdfPTable tabelaHonorarios = new PdfPTable(new float[]{4f, 1f});
                    tabelaHonorarios.setWidthPercentage(90);
                    PdfPCell celula1DescricaoHonorarios = new PdfPCell(new Phrase("HONORÁRIOS", font7ptBold));
                    celula1DescricaoHonorarios.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabelaHonorarios.addCell(celula1DescricaoHonorarios);
                    PdfPCell celula2ValorHonorarios = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(somatorioHonorarios.toString()), font7ptBold));
                    celula2ValorHonorarios.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    tabelaHonorarios.addCell(celula2ValorHonorarios);
                    document.add(tabelaHonorarios);

                    PdfPTable tabeMultas = new PdfPTable(new float[]{4f, 1f});
                    tabeMultas.setWidthPercentage(90);
                    PdfPCell celula1DescricaoMultas = new PdfPCell(new Phrase("MULTAS", font7ptBold));
                    celula1DescricaoMultas.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabeMultas.addCell(celula1DescricaoMultas);
                    PdfPCell celula2ValorMultas = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(somatorioMultas.toString()), font7ptBold));
                    celula2ValorMultas.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    tabeMultas.addCell(celula2ValorMultas);
                    document.add(tabeMultas);

                    //totalizando total geral
                    PdfPTable tabeTotalGeral = new PdfPTable(new float[]{4f, 1f});
                    // TOTAL is totalGeral, the sum of the per-CPF totals. The HONORÁRIOS and
                    // MULTAS rows above are shown on their own and are not added to it here.
                    tabeTotalGeral.setWidthPercentage(90);
                    PdfPCell celula1DescricaoTotalGeral = new PdfPCell(new Phrase("TOTAL ", font7ptBold));
                    celula1DescricaoTotalGeral.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabeTotalGeral.addCell(celula1DescricaoTotalGeral);
                    PdfPCell celula2ValorTotalGeral = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(totalGeral.toString()), font7ptBold));
                    celula2ValorTotalGeral.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    tabeTotalGeral.addCell(celula2ValorTotalGeral);
                    document.add(tabeTotalGeral);

                    document.add(new Paragraph(" "));
                    document.add(new Paragraph(" "));

                    //Divisória de Parametros
                    PdfPTable tabelaParametros = new PdfPTable(new float[]{1f});
                    // The parameters table is built from the list gathered across all non-pcond
                    // calculations before any row was printed.
                    tabelaParametros.setWidthPercentage(90);
                    PdfPCell celulaTituloParametro = new PdfPCell(new Paragraph("PARÂMETROS UTILIZADOS", font8Boldpt));
                    celulaTituloParametro.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tabelaParametros.addCell(celulaTituloParametro);

                    //colocando os parametros na tabela
                    for (String parametroUtilizado : listaPrametrosCalculo) {
                        PdfPCell celulaValorParametro = new PdfPCell(new Paragraph(parametroUtilizado, font10pt));
                        celulaValorParametro.setHorizontalAlignment(Element.ALIGN_LEFT);
                        tabelaParametros.addCell(celulaValorParametro);
                    }

                    document.add(tabelaParametros);
                    document.add(new Paragraph(" "));
                    document.add(new Paragraph(" "));

                    //Gerando divisória de assinatura do func e assinatura do gerente
                    PdfPTable tabelaAssinatura = new PdfPTable(new float[]{1f, 1f});
                    tabelaAssinatura.setWidthPercentage(90);
                    // The signature names come from the session user captured at construction, not
                    // from any calculation's Funcionario.
                    PdfPCell celulaNomeFunci = new PdfPCell(new Paragraph(usuario.getNomeFunci(), font8Boldpt));
                    celulaNomeFunci.setHorizontalAlignment(Element.ALIGN_CENTER);
                    celulaNomeFunci.setBorder(Rectangle.NO_BORDER);
                    tabelaAssinatura.addCell(celulaNomeFunci);
                    PdfPCell celulaNomeGerente = new PdfPCell(new Paragraph(usuario.getNomeGerente(), font8Boldpt));
                    celulaNomeGerente.setHorizontalAlignment(Element.ALIGN_CENTER);
                    celulaNomeGerente.setBorder(Rectangle.NO_BORDER);
                    tabelaAssinatura.addCell(celulaNomeGerente);
                    PdfPCell celulaCargoFunci = new PdfPCell(new Paragraph(usuario.getNomeFuncao(), font8Boldpt));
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

                    
                }
            }

        } catch (DocumentException | IOException ex) {
            // The error is printed and rethrown; a file created before the failure may be left
            // incomplete.
            System.out.println(ex);
            throw ex;
        } finally {
            document.close();
        }
    }

    public void gerarDocumentoPcond(Calculo calculo) throws IOException, DocumentException, ParseException {

        Document document = new Document(PageSize.A4, 10, 10, 50, 50);
        Font fTimesRoman = new Font(Font.FontFamily.TIMES_ROMAN);
        Font fTimesRoman14pt = new Font(Font.FontFamily.TIMES_ROMAN, 14);
        Font f10pt = new Font(Font.FontFamily.HELVETICA, 10);
        Font f8Boldpt = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font f12Boldpt = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font f7pt = new Font(Font.FontFamily.HELVETICA, 7);
        Font f5pt = new Font(Font.FontFamily.HELVETICA, 5);

        try {

            PdfWriter writer;
            Image img;

            // Runs before the host check. All three branches write under PCONDNPJ<number>, a
            // different folder and name prefix from the defense reports, so this file never
            // replaces one of theirs.
            Utils.criarDiretorioPcond(calculo);

            if (Utils.getIpHost().equals("172.20.0.33")) {
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/PCONDNPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "/CALCULO INTERNO (PCOND) - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
            } else if (Utils.getIpHost().equals("192.168.1.101")) {
                img = Image.getInstance("C:\\Users\\usuario_local\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_local\\Desktop\\DistribuidorPoupancaTeste\\PCONDNPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO INTERNO (PCOND) - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
            } else {
                img = Image.getInstance("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\PCONDNPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\CALCULO INTERNO (PCOND) - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico() + " - " + Utils.converterToMoney(calculo.getValorFinal().toString()) + ".pdf"));
            }

            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);
            document.open();

            img.setAbsolutePosition(72, 765);
            document.add(img);
            // The heading row is filled now and the body rows at the end, as in the difference
            // report.
            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5});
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

            PdfPCell celulaTitulo = new PdfPCell(new Phrase(calculo.getPlanoEconomico().getNomePlanoEconomico() + "-"
                    + "ATUALIZAÇÃO DA DIFERENÇA COM BASE NO " + 
                    calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), f8Boldpt));
            celulaTitulo.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaTitulo.addCell(celulaTitulo);

            //cliente
            Paragraph p = new Paragraph();

            p.setIndentationLeft(47);

            Paragraph p2 = new Paragraph();
            p2.setIndentationLeft(47);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            p2.add(new Phrase("AUTOR: " + calculo.getCliente().getNomeCliente() + " - CPF/CNPJ: " + calculo.getCliente().getCpf(), f7pt));
            // Here the account is converted with toString() before Utils.tratarContaTexto, as the
            // summary report also does.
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
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1);
            PdfPCell celulaCabecalhoDifIniciallinha1Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getSaldoBase().toString()), f8Boldpt));
            celulaCabecalhoDifIniciallinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1Valor);

            PdfPCell celulaCabecalhoDifIniciallinha2 = new PdfPCell(new Phrase("2 - Remuneração básica creditada em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                             "
                    + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonPraticado().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", f7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2);
            PdfPCell celulaCabecalhoDifIniciallinha2Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoBasica().toString()), f7pt));
            celulaCabecalhoDifIniciallinha2Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha2Valor);

            PdfPCell celulaCabecalhoDifIniciallinha3 = new PdfPCell(new Phrase("3 - Juros creditados  em "
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(0).getDataInicioCalculo()) + "                                                      "
                    + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", f7pt));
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

            PdfPCell celulaCabecalhoDifIniciallinha5 = new PdfPCell(new Phrase("5 - Remuneração básica em função do índice reclamado                   "
                    + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceCorrMonReal().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", f7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5);
            PdfPCell celulaCabecalhoDifIniciallinha5Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getRemuneracaoReclamada().toString()), f7pt));
            celulaCabecalhoDifIniciallinha5Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha5Valor);

            PdfPCell celulaCabecalhoDifIniciallinha6 = new PdfPCell(new Phrase("6 - Juros em função do índice reclamado                                               "
                    + Utils.converterToMoney5Casas(calculo.getPlanoEconomico().getIndiceJurosRemuneracao().multiply(new BigDecimal("100")).setScale(5, RoundingMode.DOWN).toString()) + "%", f7pt));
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
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), f8Boldpt));
            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);

            document.add(tabelaDiferencaAtualizadaCabecalho);

            PdfPTable tabelaDiferencaAtualizada = new PdfPTable(new float[]{1, 1});
            tabelaDiferencaAtualizada.setWidthPercentage(90);

            PdfPCell celulaDiferencaAtualizadaLinha1 = new PdfPCell(new Phrase("1 - Valor da diferença atualizada", f7pt));
            celulaDiferencaAtualizadaLinha1.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1);
            PdfPCell celulaDiferencaAtualizadaLinha1Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorDiferencaAtualizado().toString()), f7pt));
            celulaDiferencaAtualizadaLinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1Valor);

            // Same scale-two zero test on the remuneration interest value. Only 0.00 exactly
            // selects the no-interest label.
            if (calculo.getJuroRemuneratorio().getValorJuro().equals(new BigDecimal("0.00"))) {
                PdfPCell celulaJuroContratualTitulo = new PdfPCell(new Phrase("2 - Sem juros remuneratórios (incidência única no mês do plano)", f7pt));
                celulaJuroContratualTitulo.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualTitulo);
                PdfPCell celulaJuroContratualValor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getJuroRemuneratorio().getValorJuro().toString()), f7pt));
                celulaJuroContratualValor.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabelaDiferencaAtualizada.addCell(celulaJuroContratualValor);
            } else {
                // For n = 24 months the label rate is (1.005^24 − 1) × 100. Since 1.005^24 =
                // 1.1271597…, it prints 12.71597.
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

            // Mora rows: 0.5% and then 1.0% when the start is between the two literals, 1.0% alone
            // when it is after the cutoff, and nothing otherwise. In that last case row 5's label
            // still reads (3+4).
            if (calculo.getMora().getDataInicio().before(new Date("01/10/2003")) && calculo.getMora().getDataInicio().after(new Date("09/09/1900"))) {
                PdfPCell celulaDiferencaAtualizadaLinha2 = new PdfPCell(new Phrase("4 - Juros de Mora de 0,5%  a partir de "
                        + Utils.converteData(calculo.getMora().getDataInicio()) + " "
                        + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")) + " mês(es)  "
                        + "    " + Utils.converterToMoney5Casas((new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")))).multiply(new BigDecimal("0.5").setScale(5)).toString()) + "%", f7pt));
                // The rate shown is months × 0.5. For example, 10 months prints 5.00000.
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
                // Counts months from the mora start to the last period's end. For example, 18
                // months prints "18.0000", because the multiplier here has scale 4.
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
            // Row 5 shows getValorAtualizadoComMora() as stored, whichever mora rows appeared
            // above.
            celulaDiferencaAtualizadaLinha5.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5);
            PdfPCell celulaDiferencaAtualizadaLinha5Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorAtualizadoComMora().toString()), f7pt));
            celulaDiferencaAtualizadaLinha5Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha5Valor);

            // linha 6
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00")) && !calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00"))) {
                // Taken when the rate is 0.00 at scale two and the value is not, so the label
                // carries no percentage.
                PdfPCell celulaDiferencaAtualizadaLinha6 = new PdfPCell(new Phrase("6 - Honorários advocatícios", f7pt));
                celulaDiferencaAtualizadaLinha6.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha6);
            } else {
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

            // No parameters table follows in this report. After section II come two spacers and
            // then the signature block.
            document.add(tabelaDiferencaAtualizada);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

            // ASSINATURA
            PdfPTable tabelaAssinatura = new PdfPTable(new float[]{1, 1});
            tabelaAssinatura.setWidthPercentage(90);
            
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
                // Monthly rows of four cells each, in the same columns and formats as the
                // difference report.
                PdfPCell celula1 = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), f7pt));
                celula1.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(celula1);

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
            // The monthly table is the last content and follows the signatures.
            document.add(table);

        } catch (DocumentException | IOException ex) {
            System.out.println(ex);
            throw ex;
        } finally {
            document.close();
        }

    }

    public void gerarDocumentoPj(Calculo calculo, Date dataInicioTrimestre) throws IOException, DocumentException, ParseException {
        List<String> listaPrametrosCalculo = new ArrayList<String>();
        Document document = new Document(PageSize.A4, 10, 10, 50, 50);
        Font fontNormal = new Font(Font.FontFamily.TIMES_ROMAN);
        Font fontTimes14 = new Font(Font.FontFamily.TIMES_ROMAN, 14);
        Font font10pt = new Font(Font.FontFamily.HELVETICA, 10);
        Font font8Boldpt = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font fontTitulo = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font font7pt = new Font(Font.FontFamily.HELVETICA, 7);
        Font font5pt = new Font(Font.FontFamily.HELVETICA, 5);
        try {
            // The folder helper runs first, as in the difference report.
            Utils.criarDiretorioPdf(calculo);
            // Local de gravação do PDF e do logotipo conforme o servidor em execução
            PdfWriter writer;
            // This local img shadows the field, so the instance's logo is left untouched.
            Image img;
            // On the first host the path matches the difference report's exactly. Running both
            // reports for the same client, account, plan and value writes one file, and the later
            // run replaces the earlier one.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/"
                        + "NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "/" + "CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarContaTexto(calculo.getNumeroConta()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico()
                        + " - " + (Utils.converterToMoney(calculo.getValorFinal().toString())) + ".pdf"));
            } else if (Utils.getIpHost().equals("192.168.1.101")) {
                img = Image.getInstance("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\" + "NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\" + "CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico()
                        + " - " + (Utils.converterToMoney(calculo.getValorFinal().toString())) + ".pdf"));
            } else {
                img = Image.getInstance("C:\\Users\\usuario_padrao\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\usuario_padrao\\Desktop\\DistribuidorPoupancaTeste\\" + "NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString() + "\\" + "CALCULO DEFESA - " + calculo.getCliente().getNomeCliente() + " - " + Utils.tratarConta(calculo.getNumeroConta().toString()) + " - " + calculo.getPlanoEconomico().getNomePlanoEconomico()
                        + " - " + (Utils.converterToMoney(calculo.getValorFinal().toString())) + ".pdf"));
            }
            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);
            document.open();

            img.setAbsolutePosition(72, 765);
            document.add(img);

            PdfPTable table = new PdfPTable(new float[]{5, 5, 5, 5});
            table.setWidthPercentage(90);
            // Here celula1 to celula4 hold the headings. The monthly loop uses celula1b to
            // celula4b because Java forbids redeclaring a local variable in a nested block of the
            // same method.
            PdfPCell celula1 = new PdfPCell(new Phrase("M\u00eas/Ano", font7pt));
            celula1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celula1);
            PdfPCell celula2 = new PdfPCell(new Phrase("\u00cdndice %", font7pt));
            celula2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celula2);
            PdfPCell celula3 = new PdfPCell(new Phrase("Atualiza\u00e7\u00e3o Monet\u00e1ria", font7pt));
            celula3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celula3);
            PdfPCell celula4 = new PdfPCell(new Phrase("Diferen\u00e7a", font7pt));
            celula4.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celula4);

            PdfPTable tabelaTitulo = new PdfPTable(new float[]{48});
            tabelaTitulo.setWidthPercentage(90);
            PdfPCell celulaTitulo = new PdfPCell(new Phrase(calculo.getPlanoEconomico().getNomePlanoEconomico() + "-ATUALIZA\u00c7\u00c3O DA DIFEREN\u00c7A COM BASE NO "
                    + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice(), font8Boldpt));
            celulaTitulo.setHorizontalAlignment(Element.ALIGN_CENTER);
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
            PdfPCell celulaCabecalhoDifInicial = new PdfPCell(new Phrase("I - APURA\u00c7\u00c3O DA DIFEREN\u00c7A INICIAL", font8Boldpt));
            tabelaDiferencaInicial.addCell(celulaCabecalhoDifInicial);
            document.add(tabelaDiferencaInicial);
            PdfPTable tabelaDiferencaInicialConteudo = new PdfPTable(2);
            tabelaDiferencaInicialConteudo.setWidthPercentage(90);

            // Only row 1 uses the dataInicioTrimestre argument. Rows 2 to 8 keep the first
            // period's start date, so two different dates can appear in the same section.
            PdfPCell celulaCabecalhoDifIniciallinha1 = new PdfPCell(new Phrase("1 - Saldo base da conta para c\u00e1lculo dos rendimentos em " + Utils.converteData(dataInicioTrimestre), font7pt));
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1);
            PdfPCell celulaCabecalhoDifIniciallinha1Valor = new PdfPCell(new Phrase(Utils.converterToMoney(calculo.getSaldoBase().toString()), font8Boldpt));
            celulaCabecalhoDifIniciallinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaInicialConteudo.addCell(celulaCabecalhoDifIniciallinha1Valor);

            // Rows 2, 3, 5 and 6 print labels without percentages, unlike the other reports. Their
            // values come from the same getters.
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

            // Row 8 is bold on both cells and shows getValorDiferenca() as stored, dated by the
            // first period's start date.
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
                    + Utils.converteData(calculo.getListaPeriodoCalculo().get(calculo.getListaPeriodoCalculo().size() - 1).getDataFinalCalculo()), font8Boldpt));
            tabelaDiferencaAtualizadaCabecalho.addCell(celulaCabecalhoDifAtualizada);
            document.add(tabelaDiferencaAtualizadaCabecalho);

            PdfPTable tabelaDiferencaAtualizada = new PdfPTable(new float[]{1, 1});
            tabelaDiferencaAtualizada.setWidthPercentage(90);

            PdfPCell celulaDiferencaAtualizadaLinha1 = new PdfPCell(new Phrase("1 - Valor da diferen\u00e7a atualizada", font7pt));
            celulaDiferencaAtualizadaLinha1.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1);
            PdfPCell celulaDiferencaAtualizadaLinha1Valor = new PdfPCell(new Phrase("R$  " + Utils.converterToMoney(calculo.getValorDiferencaAtualizado().toString()), font7pt));
            celulaDiferencaAtualizadaLinha1Valor.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabelaDiferencaAtualizada.addCell(celulaDiferencaAtualizadaLinha1Valor);

            // Same scale-two zero test on the remuneration interest value as in the other reports.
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
                // For n = 1 the label rate is (1.005 − 1) × 100 = 0.50000. The value cell still
                // shows getValorJuro() as stored.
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

            // The same three-way mora split as in the other reports: both rows, only 4.1, or none
            // when the start equals the cutoff or is not after the sentinel.
            if (calculo.getMora().getDataInicio().before(new Date("01/10/2003")) && calculo.getMora().getDataInicio().after(new Date("09/09/1900"))) {
                //Aplicação de taxa de 0,5% até a data de corte
                PdfPCell celulaDiferencaAtualizadaLinha2 = new PdfPCell(new Phrase("4 - Juros de Mora de 0,5%  a partir de "
                        + Utils.converteData(calculo.getMora().getDataInicio()) + " " + Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003")) + " m\u00eas(es)      "
                        + Utils.converterToMoney5Casas((new BigDecimal(Utils.diferencaDataMes2(calculo.getMora().getDataInicio(), new Date("01/10/2003"))).multiply(new BigDecimal("0.5").setScale(5))).toString()) + "%", font7pt));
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

            // Fee label choice. The parameter test further down uses the same condition, so the
            // table and the list agree.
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

            if (!listaPrametrosCalculo.contains("\u00cdndice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice())) {
                listaPrametrosCalculo.add("\u00cdndice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice());
            }

            if (!listaPrametrosCalculo.contains("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %")) {
                listaPrametrosCalculo.add("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %");
            }

            // Written as an else-if here; it behaves like the nested form in the other methods,
            // adding the rate line whenever the amount test fails.
            if (calculo.getHonorario().getTaxaHonorario().equals(new BigDecimal("0.00")) && (!calculo.getHonorario().getValorHonorario().equals(new BigDecimal("0.00")))) {
                if (!listaPrametrosCalculo.contains("Valor de honor\u00e1rio aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()))) {
                    listaPrametrosCalculo.add("Valor de honor\u00e1rio aplicado: R$ " + Utils.converterToMoney(calculo.getHonorario().getValorHonorario().toString()));
                }
            } else if (!listaPrametrosCalculo.contains("Taxa de honor\u00e1rio aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %")) {
                listaPrametrosCalculo.add("Taxa de honor\u00e1rio aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %");
            }

            if (!listaPrametrosCalculo.contains("Data in\u00edcio de mora: " + Utils.converteData(calculo.getMora().getDataInicio())) && (!calculo.getMora().getDataInicio().equals(new Date("09/09/1900")))) {
                listaPrametrosCalculo.add("Data in\u00edcio de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
            }

            if (!listaPrametrosCalculo.contains("Aplica\u00e7\u00e3o dos expurgos inflacion\u00e1rios dos planos econ\u00f4micos posteriores") && calculo.getExpurgo().getMarcador().equals("S")) {
                listaPrametrosCalculo.add("Aplica\u00e7\u00e3o dos expurgos inflacion\u00e1rios dos planos econ\u00f4micos posteriores");
            }

            // Listed unless the interest start equals its sentinel literal, with the period from
            // getDataInicio() to getDataFinal().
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

            // The signature names come from calculo.getFuncionario(), not from the session user.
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

            for (Atualizacao atualizacao : calculo.getListaAtualizacao()) {

                // Four cells per Atualizacao under the four headings: date, factor cut to five
                // decimals, monetary update and updated difference.
                PdfPCell celula1b = new PdfPCell(new Phrase(Utils.converteData(atualizacao.getDataApuracao()), font7pt));
                celula1b.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(celula1b);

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

            // The monthly table is added last, after the signature block.
            document.add(table);

        } catch (DocumentException | IOException e) {
            // Only DocumentException and IOException are handled, by printing and rethrowing.
            // ParseException and runtime errors such as null or index errors reach the caller
            // after the finally block too.
            System.out.println(e);
            throw e;
        } finally {
            document.close();
        }

    }
}
