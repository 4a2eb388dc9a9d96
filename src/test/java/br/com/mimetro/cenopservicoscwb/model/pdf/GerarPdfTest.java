/*
 * JUnit 4 tests. Before each test they delete every PDF under the working directory, open a mock
 * JSF request with a logged-in user, copy the logo and rebuild the protocol. Each test then calls
 * one GerarPdf method, reads the written PDF back through iText's text extractor and checks
 * phrases in it. Deleting first matters because the checks look up fixed file names, so a leftover
 * PDF would pass the existence check. Tests edit the shared objects freely since they are rebuilt
 * every time, and the mock context is released after each test.
 */
package br.com.mimetro.cenopservicoscwb.model.pdf;

import static br.com.mimetro.cenopservicoscwb.model.pdf.ExemploGerarPdf.abrirRequisicao;
import static br.com.mimetro.cenopservicoscwb.model.pdf.ExemploGerarPdf.funcionario;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.mimetro.cenopservicoscwb.model.entidade.Calculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.PeriodoCalculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.ProtocoloGsv;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Gera cada relatório numa requisição JSF simulada e confere o texto do PDF escrito.
 */
public class GerarPdfTest {

    /**
     * Folder name for process number 20160123456000. PCOND reports put it under a PCOND prefix.
     */
    private static final String NPJ = "NPJ20160123456000";

    private FacesContext fc;
    /**
     * Rebuilt before every test, so edits made in one test never reach the next.
     */
    private ProtocoloGsv protocolo;
    private List<Calculo> calculos;

    @Before
    public void abrirRequisicaoComUsuarioLogado() throws Exception {
        // The walk covers subfolders too, which matters because reports are written into
        // per-process folders.
        try (Stream<Path> arquivos = Files.walk(Paths.get(""))) {
            arquivos.filter(a -> a.toString().endsWith(".pdf")).map(Path::toFile).forEach(File::delete);
        }
        // The session user PAULO LOGADO, whom the PCOND and summary tests expect to sign.
        fc = abrirRequisicao(funcionario("PAULO LOGADO", "RITA GERENTE", "ANALISTA"));
        ExemploGerarPdf.copiarLogo();
        protocolo = ExemploGerarPdf.protocolo();
        calculos = protocolo.getListaCalculo();
    }

    @After
    public void fecharRequisicao() {
        // Releasing keeps one test's context from being seen by the next.
        fc.release();
    }

    /**
     * Windows-style base folder for one user. On other systems the whole string, backslashes
     * included, is a single name in the working directory.
     */
    private static String pasta(String usuario) {
        return "C:\\Users\\" + usuario + "\\Desktop\\DistribuidorPoupancaTeste\\";
    }

    /**
     * Texto do PDF com os espaços e quebras de linha reduzidos a um espaço.
     */
    private static String texto(File pdf) throws Exception {
        // Fails with the path in the message when the report was not written.
        assertTrue("PDF não escrito: " + pdf, pdf.isFile());
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder texto = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs through getNumberOfPages inclusive.
        for (int pagina = 1; pagina <= reader.getNumberOfPages(); pagina++) {
            texto.append(PdfTextExtractor.getTextFromPage(reader, pagina)).append('\n');
        }
        reader.close();
        // Collapsing whitespace lets an assertion span table cells and line breaks, such as the
        // section II heading and its first item joined by one space.
        return texto.toString().replaceAll("\\s+", " ");
    }

    /**
     * Generates the defense report and reads it from the usuario_dev folder for the process.
     * nomeArquivo is the part after "CALCULO DEFESA - ".
     */
    private String defesa(Calculo calculo, String nomeArquivo) throws Exception {
        new GerarPdf().gerarDocumento(calculo);
        return texto(new File(pasta("usuario_dev") + NPJ, "CALCULO DEFESA - " + nomeArquivo + ".pdf"));
    }

    @Test
    public void gerarDocumentoEscreveCalculoDeDefesa() throws Exception {
        // A second period holding only an end date. The section II heading is expected to use this
        // last period's 30/06/2017 rather than the first period's 31/12/2016.
        PeriodoCalculo segundoPeriodo = new PeriodoCalculo();
        segundoPeriodo.setDataFinalCalculo(ExemploGerarPdf.data("30/06/2017"));
        calculos.get(0).getListaPeriodoCalculo().add(segundoPeriodo);
        // The file name is built from the customer, the formatted account 12.345-6, the plan and
        // the final amount 2.850,00.
        String pdf = defesa(calculos.get(0), "MARIA DA SILVA - 12.345-6 - VERAO - 2.850,00");
        assertTrue(pdf.contains("AUTOR: MARIA DA SILVA - CPF/CNPJ: 111.222.333-44 CONTA: 12.345-6"));
        assertTrue(pdf.contains("1 - Saldo base da conta para cálculo dos rendimentos em 01/01/1989 1.000,00"));
        // 0.1818 is shown as a five-place percentage next to the 181.80 amount.
        assertTrue(pdf.contains("2 - Remuneração básica creditada em 01/01/1989 18,18000% 181,80"));
        assertTrue(pdf.contains("6 - Juros em função do índice reclamado 0,50000% 7,14"));
        assertTrue(pdf.contains("8 - Diferença em 01/01/1989 246,63"));
        assertTrue(pdf.contains("II - ATUALIZAÇÃO DA DIFERENÇA INICIAL PARA: 30/06/2017"
                + " 1 - Valor da diferença atualizada R$ 1.234,56"));
        assertTrue(pdf.contains("R$ 2.500,00"));
        assertTrue(pdf.contains("7 - Multa artigo 475 J 10,00% R$ 170,00"));
        assertTrue(pdf.contains("R$ 2.850,00"));
        assertTrue(pdf.contains("PARÂMETROS UTILIZADOS Índice utilizado: POUPANÇA Taxa de multa aplicada: 10,00 %"));
        assertTrue(pdf.contains("ANA CALCULISTA CARLOS GERENTE ASSESSOR GERENTE DE GRUPO"));
        // Defense rows show four columns: date, factor cut to 1,01234, update 30,45 and balance
        // 277,08.
        assertTrue(pdf.contains("01/02/1989 1,01234 30,45 277,08 01/03/1989 1,02345 36,12 313,20"));
        assertTrue(pdf.contains("Página 1"));
    }

    @Test
    public void jurosRemuneratoriosMostraJurosNaoPagosELinhasDeSeteColunas() throws Exception {
        // Eight decimals show that the percentage is cut, not rounded: 12.345678 prints as
        // 12,34567, where rounding would give 12,34568.
        calculos.get(0).getPlanoEconomico().setIndiceCorrMonPraticado(new BigDecimal("0.12345678"));
        new GerarPdf().gerarDocumentoApadecoJurosRemuneratorios(calculos.get(0));
        // Written under usuario_um, the folder whose logo the failure test deletes.
        String pdf = texto(new File(pasta("usuario_um") + NPJ
                + "\\CALCULO DEFESA - MARIA DA SILVA - 12.345-6 - VERAO - 2.850,00.pdf"));
        assertTrue(pdf.contains("2 - Remuneração básica creditada em 01/01/1989 12,34567% 181,80"));
        // 1,23 is the first update row's interest.
        assertTrue(pdf.contains("8 - Juros não pagos em 01/01/1989 1,23"));
        // Seven columns of the last row: date, factor, update, interest, interest index,
        // correction and corrected interest.
        assertTrue(pdf.contains("01/04/1989 1,03456 41,70 1,57 1,03456 0,05 4,29"));
        // 4,29 is the last row's corrected interest.
        assertTrue(pdf.contains("R$ 4,29"));
    }

    @Test
    public void cumprimentoDeSentencaTemQuatroLinhasNaSecaoI() throws Exception {
        new GerarPdf().gerarDocumentoApadecoCumprimentoSentenca(calculos.get(0));
        String pdf = texto(new File(pasta("usuario") + NPJ
                + "\\CALCULO DEFESA - MARIA DA SILVA - 12.345-6 - VERAO - 2.850,00.pdf"));
        assertTrue(pdf.contains("I - APURAÇÃO DA DIFERENÇA INICIAL"
                + " 1 - Saldo base da conta para cálculo dos rendimentos em 01/01/1989 1.000,00"
                + " 2 - Remuneração básica creditada em 01/01/1989 18,18000% 181,80"
                + " 3 - Remuneração básica em função do índice reclamado 42,72000% 427,20"
                + " 4 - Diferença em 01/01/1989 246,63 II -"));
    }

    @Test
    public void resumoAgrupaPorCpfSemOPcond() throws Exception {
        // Takes the whole protocol, which also contains the PCOND calculation.
        new GerarPdf().gerarDocumentoResumo(protocolo);
        String pdf = texto(new File(pasta("desenvolvedor2") + NPJ
                + "\\Resumo de Calculo - 20160123456000 -  Protocolo Gsv 123456.pdf"));
        assertTrue(pdf.contains("NPJ: 2016/0123456-000 Protocolo GSV: 123456"));
        // Accounts group under one customer with a subtotal, 2850.00 + 1500.50 = 4350.50. Fees 180
        // + 300 + 180 = 660 and fines 3 × 170 = 510 cover only the non-PCOND accounts. TOTAL
        // 5350.49 sums just the three final amounts, without fees or fines.
        assertTrue(pdf.contains("MARIA DA SILVA 111.222.333-44 12.345-6 VERAO 2.850,00 765.432-1 BRESSER 1.500,50"
                + " TOTAL PARA MARIA DA SILVA R$ 4.350,50"
                + " JOAO PEREIRA 555.666.777-88 12.345-X COLLOR I 999,99 TOTAL PARA JOAO PEREIRA R$ 999,99"
                + " HONORÁRIOS R$ 660,00 MULTAS R$ 510,00 TOTAL R$ 5.350,49"));
        // The PCOND calculation must not appear anywhere in the summary.
        assertFalse(pdf.contains("PEDRO INTERNO"));
        // Signed by the session user, not by any calculation's staff member.
        assertTrue(pdf.contains("PAULO LOGADO RITA GERENTE ANALISTA GERENTE DE GRUPO"));
    }

    @Test
    public void pcondAssinadoPeloUsuarioLogado() throws Exception {
        new GerarPdf().gerarDocumentoPcond(calculos.get(3));
        // PCOND output goes to the PCOND-prefixed folder under a "CALCULO INTERNO (PCOND)" file
        // name. Account 55555 prints as 5.555-5.
        String pdf = texto(new File(pasta("usuario_dev") + "PCOND" + NPJ
                + "\\CALCULO INTERNO (PCOND) - PEDRO INTERNO - 5.555-5 - VERAO - 10.000,00.pdf"));
        assertTrue(pdf.contains("AUTOR: PEDRO INTERNO"));
        assertTrue(pdf.contains("PAULO LOGADO RITA GERENTE ANALISTA GERENTE DE GRUPO"));
        // The calculation's own staff member must not sign this report.
        assertFalse(pdf.contains("ANA CALCULISTA"));
    }

    @Test
    public void pjDataALinha1ComOInicioDoTrimestre() throws Exception {
        // The reference date 01/10/2016 replaces the period start only on item 1.
        new GerarPdf().gerarDocumentoPj(calculos.get(0), ExemploGerarPdf.data("01/10/2016"));
        String pdf = texto(new File(pasta("usuario_padrao") + NPJ
                + "\\CALCULO DEFESA - MARIA DA SILVA - 12.345-6 - VERAO - 2.850,00.pdf"));
        assertTrue(pdf.contains("1 - Saldo base da conta para cálculo dos rendimentos em 01/10/2016 1.000,00"
                + " 2 - Remuneração básica creditada em 01/01/1989 181,80"));
    }

    @Test
    public void moraConformeADataDeInicio() throws Exception {
        String antesDoCorte = defesa(calculos.get(0), "MARIA DA SILVA - 12.345-6 - VERAO - 2.850,00");
        // 92 is the calendar-month span from 05/1995 to 01/2003 (12×8 − 4), at 0.5% each = 46%.
        // 167 is the span from 01/2003 to 12/2016 (12×13 + 11), at 1.0% each = 167%.
        assertTrue(antesDoCorte.contains("4 - Juros de Mora de 0,5% a partir de 20/05/1995 92 mês(es) 46,00000% R$ 575,44"));
        assertTrue(antesDoCorte.contains("4.1 - Juros de Mora de 1,0% a partir de 10/01/2003 167 mês(es) 167,00000% R$ 540,00"));
        assertTrue(antesDoCorte.contains("Data início de mora: 20/05/1995"));

        // A 15/03/2005 start is past the cutoff, so only the 1.0% part remains: 12×11 + 11 − 2 =
        // 141 months.
        String depoisDoCorte = defesa(calculos.get(1), "MARIA DA SILVA - 765.432-1 - BRESSER - 1.500,50");
        assertFalse(depoisDoCorte.contains("Juros de Mora de 0,5%"));
        assertTrue(depoisDoCorte.contains("4.1 - Juros de Mora de 1,0% a partir de 15/03/2005 141 mês(es)"));
        assertTrue(depoisDoCorte.contains("141,00000%"));

        // A year-1900 start gives no default-interest lines and no start-date parameter. The file
        // name shows the account as digits only, 1.234-5.
        String semMora = defesa(calculos.get(2), "JOAO PEREIRA - 1.234-5 - COLLOR I - 999,99");
        assertFalse(semMora.contains("Juros de Mora"));
        assertFalse(semMora.contains("Data início de mora"));
    }

    @Test
    public void jurosRemuneratoriosCapitalizadosOuAusentes() throws Exception {
        String comJuros = defesa(calculos.get(0), "MARIA DA SILVA - 12.345-6 - VERAO - 2.850,00");
        // 1.005^12 − 1 = 0.0616778, printed as 6,16778 %.
        assertTrue(comJuros.contains("2 - Juros contratuais de 0,5% ao mês , capitalizados 12 meses 6,16778 % R$ 150,00"));
        assertTrue(comJuros.contains("Aplicação de juros remuneratórios de 01/01/1989 até 01/01/1990"));

        String semJuros = defesa(calculos.get(1), "MARIA DA SILVA - 765.432-1 - BRESSER - 1.500,50");
        // Zero interest with a year-1900 start gives the no-interest line with R$ 0,00 and no
        // application period.
        assertTrue(semJuros.contains("2 - Sem juros remuneratórios (incidência única no mês do plano) R$ 0,00"));
        assertFalse(semJuros.contains("Aplicação de juros remuneratórios"));
    }

    @Test
    public void honorarioPorTaxaOuValorEExpurgoSoComMarcadorS() throws Exception {
        String taxa = defesa(calculos.get(0), "MARIA DA SILVA - 12.345-6 - VERAO - 2.850,00");
        // A nonzero rate prints the rate parameter, and marker S adds the purge text.
        assertTrue(taxa.contains("Taxa de honorário aplicada: 10,00 %"));
        assertTrue(taxa.contains("Aplicação dos expurgos inflacionários dos planos econômicos posteriores"));

        String valorFixo = defesa(calculos.get(1), "MARIA DA SILVA - 765.432-1 - BRESSER - 1.500,50");
        // With a zero rate the fixed 300.00 is used and the rate parameter is absent, while marker
        // N removes the purge text.
        assertTrue(valorFixo.contains("6 - Honorários advocatícios R$ 300,00"));
        assertTrue(valorFixo.contains("Valor de honorário aplicado: R$ 300,00"));
        assertFalse(valorFixo.contains("Taxa de honorário"));
        assertFalse(valorFixo.contains("expurgos"));
    }

    @Test
    public void falhaAoGravarChegaAoChamador() throws Exception {
        Calculo calculo = calculos.get(0);
        // The slash puts a path separator into the output file name.
        calculo.getCliente().setNomeCliente("JOSE/SOUZA");
        // Creates the folder that the part before the slash would resolve to, so a file written
        // into it would fail the empty-folder check.
        File subpasta = new File(pasta("usuario_dev") + NPJ, "CALCULO DEFESA - JOSE");
        subpasta.mkdirs();
        try {
            new GerarPdf().gerarDocumento(calculo);
            fail("nome com barra aceito");
        } catch (IOException esperado) {
            // The IOException must reach the caller, and nothing may be left inside that folder.
            assertEquals(0, subpasta.list().length);
        }

        // Removes the logo from the folder the compensatory-interest report is read from in the
        // earlier test.
        new File(pasta("usuario_um") + "LogoRetangular.png").delete();
        try {
            // Uses calculation index 1 (BRESSER). Any IOException passes; the message is not
            // checked.
            new GerarPdf().gerarDocumentoApadecoJurosRemuneratorios(calculos.get(1));
            fail("relatório sem logo dado como gerado");
        } catch (IOException esperado) {
        }
    }
}
