/*
 * JUnit tests for the Utils formatting helpers: Brazilian money strings with two or five decimals,
 * date text and month differences, account and NPJ masks, and PDF folder creation. Each test
 * passes literal inputs and compares the returned string or number; the last builds a Calculo,
 * ProtocoloGsv and Npj chain and checks the folder afterwards.
 */
package br.com.mimetro.cenopservicoscwb.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.mimetro.cenopservicoscwb.model.entidade.Calculo;
import br.com.mimetro.cenopservicoscwb.model.entidade.Npj;
import br.com.mimetro.cenopservicoscwb.model.entidade.ProtocoloGsv;

import java.io.File;
import java.text.SimpleDateFormat;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void dinheiroComDuasECincoCasas() {
        assertEquals("1.234,50", Utils.converterToMoney("1234.5"));
        assertEquals("-20,50", Utils.converterToMoney("-20.5"));
        assertEquals("1.234.567,89", Utils.converterToMoney("1234567.891"));
        // 0.125 expecting "0,13" requires the half to round up.
        assertEquals("0,13", Utils.converterToMoney("0.125"));
        assertEquals("1,01234", Utils.converterToMoney5Casas("1.01234"));
        assertEquals("12.345,67890", Utils.converterToMoney5Casas("12345.6789"));
    }

    @Test
    public void datasEMeses() throws Exception {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        assertEquals("05/03/2016", Utils.converteData(formato.parse("05/03/2016")));
        // Days are ignored: (2003-1995)*12 + (1-5) = 96 - 4 = 92.
        assertEquals(92, Utils.diferencaDataMes2(formato.parse("20/05/1995"), formato.parse("10/01/2003")));
        assertEquals(0, Utils.diferencaDataMes2(formato.parse("01/05/2010"), formato.parse("31/05/2010")));
        // An earlier end date gives a negative count: (2010-2011)*12 + (11-2) = -3.
        assertEquals(-3, Utils.diferencaDataMes2(formato.parse("15/02/2011"), formato.parse("28/11/2010")));
    }

    @Test
    public void contaENpj() {
        assertEquals("12.345-6", Utils.tratarConta("123456"));
        // Input that is already masked must come back unchanged.
        assertEquals("123.456-7", Utils.tratarConta("123.456-7"));
        assertEquals("1.234.567-8", Utils.tratarContaTexto("12345678"));
        // A non-digit check character such as X is kept after the hyphen.
        assertEquals("12.345-X", Utils.tratarContaTexto("12345X"));
        // The 14 digits split 4/7/3 into year, number and suffix.
        assertEquals("2016/0123456-000", Utils.formatarNpj("20160123456000"));
    }

    @Test
    public void criarDiretorioPdfCriaAPastaDeGerarDocumento() throws Exception {
        Npj npj = new Npj();
        npj.setNrPrc(20179876543000L);
        ProtocoloGsv protocolo = new ProtocoloGsv();
        protocolo.setNpj(npj);
        Calculo calculo = new Calculo();
        calculo.setProtocoloGsv(protocolo);
        Utils.criarDiretorioPdf(calculo);
        // The folder name is "NPJ" followed by the nrPrc value.
        assertTrue(new File("C:\\Users\\usuario_dev\\Desktop\\DistribuidorPoupancaTeste\\NPJ20179876543000").isDirectory());
    }
}
