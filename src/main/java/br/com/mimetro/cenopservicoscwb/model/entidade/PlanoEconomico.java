/*
 * An economic plan's name and the three rates the reports print for it, each stored as a fraction.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

import java.math.BigDecimal;

public class PlanoEconomico {

    private String nomePlanoEconomico;
    /**
     * The tests expect 0.1818 to print as 18,18000% and 0.12345678 as 12,34567%. That is, the
     * value is multiplied by 100 and cut to five places, not rounded.
     */
    private BigDecimal indiceCorrMonPraticado;
    /**
     * The claimed rate, printed the same way: 0.4272 shows as 42,72000% on the
     * claimed-remuneration line.
     */
    private BigDecimal indiceCorrMonReal;
    /**
     * Monthly interest rate. 0.005 prints as 0,50000% on the claimed-interest line and drives the
     * 12-month capitalization 1.005^12 − 1.
     */
    private BigDecimal indiceJurosRemuneracao;

    public String getNomePlanoEconomico() {
        return nomePlanoEconomico;
    }

    public void setNomePlanoEconomico(String nomePlanoEconomico) {
        this.nomePlanoEconomico = nomePlanoEconomico;
    }

    public BigDecimal getIndiceCorrMonPraticado() {
        return indiceCorrMonPraticado;
    }

    public void setIndiceCorrMonPraticado(BigDecimal indiceCorrMonPraticado) {
        this.indiceCorrMonPraticado = indiceCorrMonPraticado;
    }

    public BigDecimal getIndiceCorrMonReal() {
        return indiceCorrMonReal;
    }

    public void setIndiceCorrMonReal(BigDecimal indiceCorrMonReal) {
        this.indiceCorrMonReal = indiceCorrMonReal;
    }

    public BigDecimal getIndiceJurosRemuneracao() {
        return indiceJurosRemuneracao;
    }

    public void setIndiceJurosRemuneracao(BigDecimal indiceJurosRemuneracao) {
        this.indiceJurosRemuneracao = indiceJurosRemuneracao;
    }
}
