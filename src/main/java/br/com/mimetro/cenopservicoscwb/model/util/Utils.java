package br.com.mimetro.cenopservicoscwb.model.util;

import br.com.mimetro.cenopservicoscwb.model.entidade.Calculo;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Rotinas de apoio aos relatórios: endereço do host, pastas de gravação e formatação de valores,
 * datas, contas e NPJ.
 */
public class Utils {

    /**
     * Shared across calls. A DecimalFormat is built per call instead, since that class is not
     * thread-safe.
     */
    private static final DecimalFormatSymbols SIMBOLOS_BR = new DecimalFormatSymbols(new Locale("pt", "BR"));

    /**
     * Endereço IP desta máquina, comparado pelos relatórios com os endereços do servidor e da
     * estação para escolher as pastas.
     */
    public static String getIpHost() throws UnknownHostException {
        return InetAddress.getLocalHost().getHostAddress();
    }

    /**
     * Cria a pasta "NPJ" + número do processo na base deste host, a mesma que gerarDocumento usa.
     */
    public static void criarDiretorioPdf(Calculo calculo) throws UnknownHostException {
        // mkdirs also creates the base folder if missing and does nothing when the folder already
        // exists.
        new File(pastaBase() + "NPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString()).mkdirs();
    }

    /**
     * Cria a pasta "PCONDNPJ" + número do processo na base deste host, a que gerarDocumentoPcond usa.
     */
    public static void criarDiretorioPcond(Calculo calculo) throws UnknownHostException {
        new File(pastaBase() + "PCONDNPJ" + calculo.getProtocoloGsv().getNpj().getNrPrc().toString()).mkdirs();
    }

    /**
     * The base folder depends on this host's address, and any other host falls through to the last
     * path. Each path ends with a separator, so folder names are appended directly.
     */
    private static String pastaBase() throws UnknownHostException {
        String ip = getIpHost();
        if (ip.equals("172.20.0.33")) {
            return "/usr/local/apache-tomcat-8.0.15/webapps/docsPoupanca/";
        } else if (ip.equals("192.168.1.101")) {
            return "C:\\Users\\usuario_local\\Desktop\\DistribuidorPoupancaTeste\\";
        }
        return "C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\";
    }

    /**
     * Valor em reais com duas casas: "1234.5" vira "1.234,50".
     */
    public static String converterToMoney(String valor) {
        return formatar(valor, "#,##0.00", 2);
    }

    /**
     * Valor com cinco casas: "1.01234" vira "1,01234".
     */
    public static String converterToMoney5Casas(String valor) {
        return formatar(valor, "#,##0.00000", 5);
    }

    private static String formatar(String valor, String padrao, int casas) {
        // The input is parsed by BigDecimal, so it must use a dot: "1.234,50" throws
        // NumberFormatException. HALF_UP means "2.005" becomes "2,01".
        return new DecimalFormat(padrao, SIMBOLOS_BR).format(new BigDecimal(valor).setScale(casas, RoundingMode.HALF_UP));
    }

    public static String converteData(Date data) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. It uses the default
        // time zone.
        return new SimpleDateFormat("dd/MM/yyyy").format(data);
    }

    /**
     * Meses de calendário de inicio a fim, sem contar os dias; negativo quando fim vem antes.
     */
    public static int diferencaDataMes2(Date inicio, Date fim) {
        // Days are ignored. The last day of one month to the first of the next counts as 1, and
        // January to December of one year counts as 11.
        Calendar calInicio = Calendar.getInstance();
        calInicio.setTime(inicio);
        Calendar calFim = Calendar.getInstance();
        calFim.setTime(fim);
        return 12 * (calFim.get(Calendar.YEAR) - calInicio.get(Calendar.YEAR))
                + calFim.get(Calendar.MONTH) - calInicio.get(Calendar.MONTH);
    }

    /**
     * Conta só com dígitos: "123456" vira "12.345-6".
     */
    public static String tratarConta(String conta) {
        // Non-digits are removed first, so a letter check digit is lost: "12345X" becomes
        // "1.234-5".
        return tratarContaTexto(conta.replaceAll("\\D", ""));
    }

    /**
     * Conta com todos os caracteres, para dígito verificador em letra: "12345X" vira "12.345-X".
     */
    public static String tratarContaTexto(String conta) {
        // The last character is always the check digit. An empty string throws
        // StringIndexOutOfBoundsException, and a one-character string gives just "-" plus that
        // character.
        String corpo = conta.substring(0, conta.length() - 1);
        StringBuilder contaFormatada = new StringBuilder();
        for (int i = 0; i < corpo.length(); i++) {
            // Dots are counted from the right: "12345" gives "12.345" and "1234567" gives
            // "1.234.567".
            if (i > 0 && (corpo.length() - i) % 3 == 0) {
                contaFormatada.append('.');
            }
            contaFormatada.append(corpo.charAt(i));
        }
        return contaFormatada + "-" + conta.charAt(conta.length() - 1);
    }

    /**
     * NPJ com barra após o ano e hífen antes dos três últimos dígitos: "20160123456000" vira
     * "2016/0123456-000".
     */
    public static String formatarNpj(String npj) {
        // Needs at least seven characters. The middle takes whatever lies between the first four
        // and the last three characters.
        return npj.substring(0, 4) + "/" + npj.substring(4, npj.length() - 3) + "-" + npj.substring(npj.length() - 3);
    }
}
