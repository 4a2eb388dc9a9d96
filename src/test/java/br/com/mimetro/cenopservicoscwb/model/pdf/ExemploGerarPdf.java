/*
 * Builds a protocol with four calculations, opens a mock JSF request with a logged-in user in the
 * session, and copies the logo into every folder the reports read it from. It then runs all six
 * GerarPdf report methods on that data. The request and the logo must be in place before any
 * report, because the tests show some reports signed by the session user and failing without the
 * logo. main releases the context afterwards and lists the PDFs written since it started.
 * GerarPdfTest reuses the static builders and edits the objects they return.
 */
package br.com.mimetro.cenopservicoscwb.model.pdf;

import br.com.mimetro.cenopservicoscwb.model.entidade.Atualizacao;
import br.com.mimetro.cenopservicoscwb.model.entidade.Calculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.Cliente;
import br.com.mimetro.cenopservicoscwb.model.entidade.Expurgo;
import br.com.mimetro.cenopservicoscwb.model.entidade.Funcionario;
import br.com.mimetro.cenopservicoscwb.model.entidade.Honorario;
import br.com.mimetro.cenopservicoscwb.model.entidade.Indice;
import br.com.mimetro.cenopservicoscwb.model.entidade.JuroRemuneratorio;
import br.com.mimetro.cenopservicoscwb.model.entidade.Mora;
import br.com.mimetro.cenopservicoscwb.model.entidade.Multa;
import br.com.mimetro.cenopservicoscwb.model.entidade.Npj;
import br.com.mimetro.cenopservicoscwb.model.entidade.PeriodoCalculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.PlanoEconomico;
import br.com.mimetro.cenopservicoscwb.model.entidade.ProtocoloGsv;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import javax.faces.context.FacesContext;

import org.apache.myfaces.test.mock.MockExternalContext;
import org.apache.myfaces.test.mock.MockFacesContext;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockHttpSession;
import org.apache.myfaces.test.mock.MockServletContext;

/**
 * Exemplo: faz a parte do bean JSF (requisição com o usuário logado na sessão, dados do cálculo) e
 * gera os seis relatórios. Roda com a pasta de trabalho em target/.
 */
public class ExemploGerarPdf {

    /**
     * Pastas de logo do último ramo de cada método; no Linux são nomes de arquivo na pasta de trabalho.
     */
    static final String[] LOGOS = {"usuario_dev", "usuario_um", "usuario", "desenvolvedor2", "usuario_padrao"};

    public static void main(String[] args) throws Exception {
        // Rounded down to a whole second because file modification times may have only second
        // resolution. Without this, a PDF written in the first second could compare as older and
        // be missed, so 12345678 ms becomes 12345000.
        long inicio = System.currentTimeMillis() / 1000 * 1000;
        // Must come before the reports. This context carries the session user that the tests
        // expect in the PCOND and summary signatures.
        FacesContext fc = abrirRequisicao(funcionario("PAULO LOGADO", "RITA GERENTE", "ANALISTA"));
        copiarLogo();
        ProtocoloGsv protocolo = protocolo();
        // The first calculation (VERAO) feeds the single-account reports. Index 3 is the PCOND
        // one.
        Calculo calculo = protocolo.getListaCalculo().get(0);
        GerarPdf gerarPdf = new GerarPdf();
        gerarPdf.gerarDocumento(calculo);
        gerarPdf.gerarDocumentoApadecoJurosRemuneratorios(calculo);
        gerarPdf.gerarDocumentoApadecoCumprimentoSentenca(calculo);
        gerarPdf.gerarDocumentoPcond(protocolo.getListaCalculo().get(3));
        // The second argument is a reference date. The tests expect it as the saldo-base date on
        // item 1 of this report, while item 2 keeps the period start.
        gerarPdf.gerarDocumentoPj(calculo, data("01/10/2016"));
        // Takes the whole protocol rather than one calculation, because the summary covers every
        // calculation in it.
        gerarPdf.gerarDocumentoResumo(protocolo);
        // Released only after every report has been written.
        fc.release();
        // Walks the working directory and all its subfolders. Try-with-resources closes the stream
        // and the directory handles it holds open.
        try (Stream<Path> arquivos = Files.walk(Paths.get(""))) {
            // Only PDFs modified at or after the rounded start time are printed, so files left by
            // earlier runs are skipped.
            arquivos.filter(a -> a.toString().endsWith(".pdf") && a.toFile().lastModified() >= inicio)
                    .forEach(a -> System.out.println(a.toAbsolutePath()));
        }
    }

    /**
     * Abre uma requisição JSF com o usuário na sessão em "usuarioLogado", como faz o login da aplicação.
     */
    static FacesContext abrirRequisicao(Funcionario usuario) {
        // Chains a servlet context, a session holding the user, a request bound to that session
        // and an empty response into the external context behind the returned FacesContext.
        MockServletContext servletContext = new MockServletContext();
        MockHttpSession session = new MockHttpSession(servletContext);
        session.setAttribute("usuarioLogado", usuario);
        // Binding the request to this session is what lets code that asks the request for its
        // session find the user.
        MockHttpServletRequest request = new MockHttpServletRequest(session);
        return new MockFacesContext(new MockExternalContext(servletContext, request, new MockHttpServletResponse()));
    }

    /**
     * Copies the logo, relative to the working directory, into each LOGOS folder. REPLACE_EXISTING
     * lets reruns overwrite earlier copies instead of throwing FileAlreadyExistsException. Where
     * the path is a real Windows folder, it must already exist, or Files.copy throws
     * NoSuchFileException.
     */
    static void copiarLogo() throws Exception {
        for (String usuario : LOGOS) {
            Files.copy(Paths.get("../docsPoupanca/img/LogoRetangular.png"),
                    Paths.get("C:\\Users\\" + usuario + "\\Desktop\\DistribuidorPoupancaTeste\\LogoRetangular.png"),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Parses dd/MM/yyyy in the default time zone at midnight. Text in another shape throws
     * ParseException. The parser is lenient by default, so an impossible day rolls over into the
     * next month.
     */
    static Date data(String data) throws Exception {
        return new SimpleDateFormat("dd/MM/yyyy").parse(data);
    }

    /**
     * Plain builder, also used by GerarPdfTest for the session user.
     */
    static Funcionario funcionario(String nome, String gerente, String funcao) {
        Funcionario funcionario = new Funcionario();
        funcionario.setNomeFunci(nome);
        funcionario.setNomeGerente(gerente);
        funcionario.setNomeFuncao(funcao);
        return funcionario;
    }

    /**
     * Protocolo com dois clientes (o primeiro com duas contas) e um cálculo interno (pcond).
     */
    static ProtocoloGsv protocolo() throws Exception {
        ProtocoloGsv protocolo = new ProtocoloGsv();
        // Protocol code. The summary file name ends with "Protocolo Gsv 123456".
        protocolo.setCdPrc(123456L);
        Npj npj = new Npj();
        // Fourteen digits, which the summary prints as 2016/0123456-000 and the folders use as
        // NPJ20160123456000.
        npj.setNrPrc(20160123456000L);
        protocolo.setNpj(npj);

        // Baseline calculation with every default from calculo(), used by most single-report
        // tests.
        Calculo verao = calculo(protocolo, "MARIA DA SILVA", "111.222.333-44", "123456", "VERAO", "2850.00");

        // Same customer and CPF as verao but another account, so the summary lists both under one
        // subtotal: 2850.00 + 1500.50 = 4350.50.
        Calculo bresser = calculo(protocolo, "MARIA DA SILVA", "111.222.333-44", "7654321", "BRESSER", "1500.50");
        // Starts after 10/01/2003, so the tests expect only the 1.0% line, for 141 months to
        // 12/2016 (12×11 + 11 − 2).
        bresser.getMora().setDataInicio(data("15/03/2005"));
        bresser.getJuroRemuneratorio().setValorJuro(new BigDecimal("0.00"));
        // new Date(String) is the deprecated parser and reads this as month/day/year. The tests
        // expect zero interest with a year-1900 start to print the no-interest line.
        bresser.getJuroRemuneratorio().setDataInicio(new Date("12/31/1900"));
        bresser.getHonorario().setTaxaHonorario(new BigDecimal("0.00"));
        // A zero rate with a fixed 300.00 makes the tests expect a fixed fee. The summary's fees
        // then add up as 180 + 300 + 180 = 660.
        bresser.getHonorario().setValorHonorario(new BigDecimal("300.00"));
        // "N" makes the tests expect no purge text in the report.
        bresser.getExpurgo().setMarcador("N");

        // The account ends in a letter. The summary keeps it as 12.345-X, while the defense file
        // name keeps only the digits, 1.234-5.
        Calculo collor = calculo(protocolo, "JOAO PEREIRA", "555.666.777-88", "12345X", "COLLOR I", "999.99");
        // A year-1900 start, read as month/day/year, which the tests expect to drop every
        // default-interest line and the start-date parameter.
        collor.getMora().setDataInicio(new Date("09/09/1900"));

        Calculo interno = calculo(protocolo, "PEDRO INTERNO", "999.888.777-66", "55555", "VERAO", "10000.00");
        // Flagged PCOND, so gerarDocumentoPcond writes it and the summary totals are expected to
        // cover only the first three calculations.
        interno.setPcond(true);

        // A mutable ArrayList so tests can edit it. The order matters because callers pick
        // calculations by index 0 to 3.
        protocolo.setListaCalculo(new ArrayList<>(Arrays.asList(verao, bresser, collor, interno)));
        return protocolo;
    }

    /**
     * Builds one calculation from fixed values shared by all four; only the customer, CPF,
     * account, plan name and final amount vary. Every sub-object is created per call, so editing
     * one calculation's default interest or fee leaves the others unchanged.
     */
    static Calculo calculo(ProtocoloGsv protocolo, String nome, String cpf, String conta, String plano, String valorFinal) throws Exception {
        Calculo calculo = new Calculo();
        calculo.setProtocoloGsv(protocolo);
        Cliente cliente = new Cliente();
        cliente.setNomeCliente(nome);
        cliente.setCpf(cpf);
        calculo.setCliente(cliente);
        calculo.setNumeroConta(conta);

        // Fractions of the 1000.00 base: 0.1818 gives the 181.80 and 0.4272 gives the 427.20 set
        // below. 0.005 of 1181.80 and of 1427.20 rounds to the 5.91 and 7.14 interest amounts.
        PlanoEconomico planoEconomico = new PlanoEconomico();
        planoEconomico.setNomePlanoEconomico(plano);
        planoEconomico.setIndiceCorrMonPraticado(new BigDecimal("0.1818"));
        planoEconomico.setIndiceCorrMonReal(new BigDecimal("0.4272"));
        planoEconomico.setIndiceJurosRemuneracao(new BigDecimal("0.005"));
        calculo.setPlanoEconomico(planoEconomico);

        calculo.setSaldoBase(new BigDecimal("1000.00"));
        calculo.setRemuneracaoBasica(new BigDecimal("181.80"));
        calculo.setJurosCreditado(new BigDecimal("5.91"));
        // Credited total 181.80 + 5.91 = 187.71, and claimed total 427.20 + 7.14 = 434.34.
        calculo.setTotRendCreditado(new BigDecimal("187.71"));
        calculo.setRemuneracaoReclamada(new BigDecimal("427.20"));
        calculo.setJurosReclamado(new BigDecimal("7.14"));
        calculo.setTotRendReclamado(new BigDecimal("434.34"));
        // 434.34 − 187.71 = 246.63, the balance the update rows start from.
        calculo.setValorDiferenca(new BigDecimal("246.63"));
        // The later amounts are literal values, not derived from the ones above.
        calculo.setValorDiferencaAtualizado(new BigDecimal("1234.56"));
        calculo.setValorAtualizadoComJuroContratual(new BigDecimal("1384.56"));
        calculo.setValorAtualizadoComMora(new BigDecimal("2500.00"));
        // The only amount taken from the argument. The tests expect it in the file names and the
        // summary totals.
        calculo.setValorFinal(new BigDecimal(valorFinal));

        Indice indice = new Indice();
        indice.setNomeIndice("POUPANÇA");
        PeriodoCalculo periodo = new PeriodoCalculo();
        periodo.setIndice(indice);
        periodo.setDataInicioCalculo(data("01/01/1989"));
        periodo.setDataFinalCalculo(data("31/12/2016"));
        // One period from 01/01/1989 to 31/12/2016, in a mutable list so the defense test can
        // append a second period.
        calculo.setListaPeriodoCalculo(new ArrayList<>(Arrays.asList(periodo)));

        JuroRemuneratorio juro = new JuroRemuneratorio();
        juro.setValorJuro(new BigDecimal("150.00"));
        juro.setDataInicio(data("01/01/1989"));
        // Twelve months at the plan's 0.5%, which the tests expect to print as 6,16778 %
        // capitalized.
        juro.setDataFinal(data("01/01/1990"));
        calculo.setJuroRemuneratorio(juro);

        Mora mora = new Mora();
        // Before 10/01/2003, so the tests expect 92 months at 0.5% up to that date (12×8 − 4) and
        // 167 months at 1.0% after it (12×13 + 11).
        mora.setDataInicio(data("20/05/1995"));
        mora.setValorMoraPre(new BigDecimal("575.44"));
        mora.setValorMoraPos(new BigDecimal("540.00"));
        calculo.setMora(mora);

        Honorario honorario = new Honorario();
        // A nonzero rate, so the report is expected to show the rate parameter. The 170.00 fine
        // sums to 510.00 over the three summary accounts.
        honorario.setTaxaHonorario(new BigDecimal("10.00"));
        honorario.setValorHonorario(new BigDecimal("180.00"));
        calculo.setHonorario(honorario);
        Multa multa = new Multa();
        multa.setTaxaMulta(new BigDecimal("10.00"));
        multa.setValorMulta(new BigDecimal("170.00"));
        calculo.setMulta(multa);
        Expurgo expurgo = new Expurgo();
        expurgo.setMarcador("S");
        calculo.setExpurgo(expurgo);
        // The staff member in the defense report's signature, distinct from the session user.
        calculo.setFuncionario(funcionario("ANA CALCULISTA", "CARLOS GERENTE", "ASSESSOR"));

        List<Atualizacao> atualizacoes = new ArrayList<>();
        // Each row gives date, factor, monetary update, updated balance, interest, interest index,
        // interest correction and corrected interest, in the setter order below. The balances run
        // 277.08, 313.20, 354.90, and the corrected interest runs 1.25, 2.67, 4.29.
        String[][] linhas = {
            {"01/02/1989", "1.0123456", "30.45", "277.08", "1.23", "1.0123456", "0.02", "1.25"},
            {"01/03/1989", "1.0234567", "36.12", "313.20", "1.39", "1.0234567", "0.03", "2.67"},
            {"01/04/1989", "1.0345678", "41.70", "354.90", "1.57", "1.0345678", "0.05", "4.29"}};
        // A malformed date or number in a row throws here, so the builder fails rather than
        // leaving a field null.
        for (String[] linha : linhas) {
            Atualizacao atualizacao = new Atualizacao();
            atualizacao.setDataApuracao(data(linha[0]));
            atualizacao.setFatorAtualizacao(new BigDecimal(linha[1]));
            atualizacao.setValorAtualizacaoMonetaria(new BigDecimal(linha[2]));
            atualizacao.setSaldoAtualizadoDiferenca(new BigDecimal(linha[3]));
            atualizacao.setValorJuros(new BigDecimal(linha[4]));
            atualizacao.setIndiceCorrecaoJuro(new BigDecimal(linha[5]));
            atualizacao.setCorrecaoMonetariaJuro(new BigDecimal(linha[6]));
            atualizacao.setJuroCorrigido(new BigDecimal(linha[7]));
            atualizacoes.add(atualizacao);
        }
        calculo.setListaAtualizacao(atualizacoes);
        return calculo;
    }
}
