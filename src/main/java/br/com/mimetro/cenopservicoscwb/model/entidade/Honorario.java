/*
 * Fee settings for one calculation: a rate and a fixed amount.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

import java.math.BigDecimal;

public class Honorario {

    /**
     * The tests expect a zero rate to switch the report to the fixed amount. A rate of 0.00 with
     * 300.00 prints "Valor de honorário aplicado: R$ 300,00" and no rate line.
     */
    private BigDecimal taxaHonorario;
    private BigDecimal valorHonorario;

    public BigDecimal getTaxaHonorario() {
        return taxaHonorario;
    }

    public void setTaxaHonorario(BigDecimal taxaHonorario) {
        this.taxaHonorario = taxaHonorario;
    }

    public BigDecimal getValorHonorario() {
        return valorHonorario;
    }

    public void setValorHonorario(BigDecimal valorHonorario) {
        this.valorHonorario = valorHonorario;
    }
}
