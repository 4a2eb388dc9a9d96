package br.com.mimetro.cenopservicoscwb.model.pdf;

import br.com.mimetro.cenopservicoscwb.model.entidade.Calculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.Funcionario;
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

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GerarPdf {

    Image img;
    /**
     * Initialized when the object is built, so an instance keeps the user found at that moment for
     * every PDF it generates. It must be non-null before the signature block is written.
     */
    private Funcionario usuario = (Funcionario) session.getAttribute("usuarioLogado");
    

 /**
  * Writes a PDF summary of the protocol's calculations, skipping every calculation flagged pcond.
  * Rows are grouped by CPF, followed by totals, the parameters used and the signature block.
  * DocumentException and IOException are only printed, while ParseException and runtime exceptions
  * propagate. The document is closed in every case.
  */
 public void gerarDocumentoResumo(ProtocoloGsv protocoloGsv) throws IOException, DocumentException, ParseException {

        List<String> listaCpf = new ArrayList<>();
        List<String> listaPrametrosCalculo = new ArrayList<>();
        List<BigDecimal> listaValorHonorario = new ArrayList<>();
        List<BigDecimal> listaValorMUlta = new ArrayList<>();

        BigDecimal totalGeral = new BigDecimal("0.00");
        String nomeClienteAtual = "";

        // A4 with 10-point left and right margins and 50-point top and bottom margins.
        Document document = new Document(PageSize.A4, 10, 10, 50, 50);

        Font font_Calibri = new Font(Font.FontFamily.TIMES_ROMAN);
        Font font_CalibriWhite = new Font(Font.FontFamily.TIMES_ROMAN, 14);
        Font font10pt = new Font(Font.FontFamily.HELVETICA, 10);
        Font font8Boldpt = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font font = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font font7pt = new Font(Font.FontFamily.HELVETICA, 7);
        Font font7ptBold = new Font(Font.FontFamily.HELVETICA, 7, Font.BOLD);
        Font font5pt = new Font(Font.FontFamily.HELVETICA, 5);

        try {
            PdfWriter writer;
            Image img;
            // Output folder and logo path depend on the host address. FileOutputStream does not
            // create the NPJ folder, so if it is missing the FileNotFoundException is caught below
            // and no PDF is written.
            if (Utils.getIpHost().equals("172.20.0.33")) {
                writer = PdfWriter.getInstance(document, new FileOutputStream("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/NPJ" + protocoloGsv.getNpj().getNrPrc().toString() + "/" + "Resumo de Calculo" + " - " + protocoloGsv.getNpj().getNrPrc().toString() + " -  Protocolo Gsv " +  protocoloGsv.getCdPrc().toString() + ".pdf"));
                img = Image.getInstance("/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/img/LogoRetangular.png");
            }else if(Utils.getIpHost().equals("192.168.1.101")){
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\desenvolvedor1\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + protocoloGsv.getNpj().getNrPrc().toString() + "\\" + "Resumo de Calculo" + " - " + protocoloGsv.getNpj().getNrPrc().toString() + " -  Protocolo Gsv " +  protocoloGsv.getCdPrc().toString() + ".pdf"));
                img = Image.getInstance("C:\\Users\\desenvolvedor1\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            }else {
                writer = PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\desenvolvedor2\\Desktop\\DistribuidorPoupancaTeste\\NPJ" + protocoloGsv.getNpj().getNrPrc().toString() + "\\" + "Resumo de Calculo" + " - " + protocoloGsv.getNpj().getNrPrc().toString() + " -  Protocolo Gsv " +  protocoloGsv.getCdPrc().toString() + ".pdf"));
                img = Image.getInstance("C:\\Users\\desenvolvedor2\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png");
            }
            // The page event must be registered before document.open() so the header and footer
            // also apply to the first page.
            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);
            document.open();

            // Absolute coordinates in points from the bottom-left corner. On A4 (842 points tall)
            // this is near the top. A positioned image takes no space in the flow, so the two
            // blank paragraphs below push the title table down past the logo.
            img.setAbsolutePosition(72, 765);
            document.add(img);

            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));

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

            // Every row below is its own table with five equal columns at 90% width, which keeps
            // the columns lined up across rows.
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
                if (!calculo.isPcond()) {
                    if (!listaCpf.contains(calculo.getCliente().getCpf())) {
                        listaCpf.add(calculo.getCliente().getCpf());
                    }
                }
            }

            //Coletando dados importantes para compor parametros de cálculo
            for (Calculo calculo : protocoloGsv.getListaCalculo()) {
                if (!calculo.isPcond()) {
                    // get(0) requires at least one period per calculation, and only the first
                    // period's index is reported. Parameters are deduplicated by their full text,
                    // so two different fine rates give two separate lines.
                    if(!listaPrametrosCalculo.contains("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice())){
                        listaPrametrosCalculo.add("Índice utilizado: " + calculo.getListaPeriodoCalculo().get(0).getIndice().getNomeIndice());
                    }
                    if (!listaPrametrosCalculo.contains("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %")) {
                        listaPrametrosCalculo.add("Taxa de multa aplicada: " + Utils.converterToMoney(calculo.getMulta().getTaxaMulta().toString()) + " %");
                    }
                    if (!listaPrametrosCalculo.contains("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %")) {
                        listaPrametrosCalculo.add("Taxa de honorário aplicada: " + Utils.converterToMoney(calculo.getHonorario().getTaxaHonorario().toString()) + " %");
                    }
                    // A mora start date equal to the fixed date here is left out. Date.equals
                    // needs an exact match down to the millisecond.
                    if (!listaPrametrosCalculo.contains("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio())) && !calculo.getMora().getDataInicio().equals(new Date("09/09/1900"))) {
                        listaPrametrosCalculo.add("Data início de mora: " + Utils.converteData(calculo.getMora().getDataInicio()));
                    }
                    // Added only when the purge marker is exactly "S".
                    if (!listaPrametrosCalculo.contains("Aplicação dos expurgos inflacionários dos planos econômicos posteriores") && calculo.getExpurgo().getMarcador().equals("S")) {
                        listaPrametrosCalculo.add("Aplicação dos expurgos inflacionários dos planos econômicos posteriores");
                    }
                    
                }
            }

            //Inserindo na tabela os dados e ao mesmo tempo inserindo na lista de resumo
            for (String cpf : listaCpf) {
                // The first matching calculation gets a full row with name and CPF. Later ones for
                // the same CPF get the shorter row built in the else branch.
                boolean primeiraCorrespondencia = false;
                boolean naoEntrar = false;
                // Reset per CPF. The total label uses the name from the first matching
                // calculation.
                nomeClienteAtual = "";

                // Reset per CPF. The fee and fine lists are never reset, so they collect values
                // from every CPF for the grand fee and fine rows.
                List<BigDecimal> listaValorPorCpf = new ArrayList<>();

                for (int i = 0; i <= protocoloGsv.getListaCalculo().size() - 1; i++) {

                    if (!protocoloGsv.getListaCalculo().get(i).isPcond()) {

                        if (cpf.equals(protocoloGsv.getListaCalculo().get(i).getCliente().getCpf())) {
                            if (!primeiraCorrespondencia) {
                                primeiraCorrespondencia = true;
                                nomeClienteAtual = protocoloGsv.getListaCalculo().get(i).getCliente().getNomeCliente();
                            }
                        }
                        if (cpf.equals(protocoloGsv.getListaCalculo().get(i).getCliente().getCpf()) && primeiraCorrespondencia && !naoEntrar) {
                            naoEntrar = true;

                            listaValorHonorario.add(protocoloGsv.getListaCalculo().get(i).getHonorario().getValorHonorario());
                            listaValorMUlta.add(protocoloGsv.getListaCalculo().get(i).getMulta().getValorMulta());
                            listaValorPorCpf.add(protocoloGsv.getListaCalculo().get(i).getValorFinal());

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

                            // Widths 2:1:1:1 match the five equal columns: the blank 2f cell spans
                            // the name and CPF columns, leaving account, plan and value aligned.
                            PdfPTable tabelaResumoCpf = new PdfPTable(new float[]{2f, 1f, 1f, 1f});
                            tabelaResumoCpf.setWidthPercentage(90);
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

                        // Starting at scale 2 means the sum prints with at least two decimals.
                        // Example: 0.00 + 100.00 + 50.50 = 150.50, which is also added to
                        // totalGeral.
                        BigDecimal somaValorFinal = new BigDecimal("0.00");

                        for (BigDecimal valorFinal : listaValorPorCpf) {
                            somaValorFinal = somaValorFinal.add(valorFinal);
                        }

                        // totalGeral sums only final values. Fees and fines are shown in their own
                        // rows and are not added to TOTAL.
                        totalGeral = totalGeral.add(somaValorFinal);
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

                // True only on the last CPF, so fees, fines, the grand total, the parameters and
                // the signatures appear once, after all client blocks. With no non-pcond
                // calculations the loop never runs and the PDF holds only the logo and headers.
                if (listaCpf.get(listaCpf.size() - 1).equals(cpf)) {

                    // These sums cover all CPFs because their lists are filled across the whole
                    // outer loop.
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
                    // Names and role come from the logged user. The manager's title is fixed text.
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
            // The error is only printed, so a file created before the failure may be left
            // incomplete.
            System.out.println(ex);
        } finally {
            // Closing writes the remaining content and finishes the file. Without it the PDF is
            // not usable.
            document.close();
        }
    }

}
