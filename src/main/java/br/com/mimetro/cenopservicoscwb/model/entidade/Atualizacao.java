/*
 * Mutable holder for one dated row of a calculation's update table, kept by Calculo in
 * listaAtualizacao. Nothing here computes or checks the values, so every field stays null until it
 * is set.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

import java.math.BigDecimal;
import java.util.Date;

public class Atualizacao {

    private Date dataApuracao;
    /**
     * The tests expect reports to cut this to five places rather than round it, so 1.0123456
     * prints as 1,01234 and 1.0234567 as 1,02345.
     */
    private BigDecimal fatorAtualizacao;
    private BigDecimal valorAtualizacaoMonetaria;
    /**
     * ExemploGerarPdf sets this as a running balance that adds each row's monetary update to the
     * previous row: 246.63 + 30.45 = 277.08, then 277.08 + 36.12 = 313.20.
     */
    private BigDecimal saldoAtualizadoDiferenca;
    private BigDecimal valorJuros;
    private BigDecimal indiceCorrecaoJuro;
    private BigDecimal correcaoMonetariaJuro;
    /**
     * ExemploGerarPdf makes this accumulate valorJuros plus correcaoMonetariaJuro: 1.25, then 1.25
     * + 1.39 + 0.03 = 2.67, then 2.67 + 1.57 + 0.05 = 4.29. 4.29 is the total the
     * compensatory-interest test expects.
     */
    private BigDecimal juroCorrigido;

    public Date getDataApuracao() {
        return dataApuracao;
    }

    public void setDataApuracao(Date dataApuracao) {
        this.dataApuracao = dataApuracao;
    }

    public BigDecimal getFatorAtualizacao() {
        return fatorAtualizacao;
    }

    public void setFatorAtualizacao(BigDecimal fatorAtualizacao) {
        this.fatorAtualizacao = fatorAtualizacao;
    }

    public BigDecimal getValorAtualizacaoMonetaria() {
        return valorAtualizacaoMonetaria;
    }

    public void setValorAtualizacaoMonetaria(BigDecimal valorAtualizacaoMonetaria) {
        this.valorAtualizacaoMonetaria = valorAtualizacaoMonetaria;
    }

    public BigDecimal getSaldoAtualizadoDiferenca() {
        return saldoAtualizadoDiferenca;
    }

    public void setSaldoAtualizadoDiferenca(BigDecimal saldoAtualizadoDiferenca) {
        this.saldoAtualizadoDiferenca = saldoAtualizadoDiferenca;
    }

    public BigDecimal getValorJuros() {
        return valorJuros;
    }

    public void setValorJuros(BigDecimal valorJuros) {
        this.valorJuros = valorJuros;
    }

    public BigDecimal getIndiceCorrecaoJuro() {
        return indiceCorrecaoJuro;
    }

    public void setIndiceCorrecaoJuro(BigDecimal indiceCorrecaoJuro) {
        this.indiceCorrecaoJuro = indiceCorrecaoJuro;
    }

    public BigDecimal getCorrecaoMonetariaJuro() {
        return correcaoMonetariaJuro;
    }

    public void setCorrecaoMonetariaJuro(BigDecimal correcaoMonetariaJuro) {
        this.correcaoMonetariaJuro = correcaoMonetariaJuro;
    }

    public BigDecimal getJuroCorrigido() {
        return juroCorrigido;
    }

    public void setJuroCorrigido(BigDecimal juroCorrigido) {
        this.juroCorrigido = juroCorrigido;
    }
}
