/*
 * Fine for one calculation, as a rate and an amount. The tests expect both on the "Multa artigo
 * 475 J 10,00% R$ 170,00" line, and the amounts summed over the non-PCOND accounts in the summary:
 * 3 × 170.00 = 510.00.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

import java.math.BigDecimal;

public class Multa {

    private BigDecimal taxaMulta;
    private BigDecimal valorMulta;

    public BigDecimal getTaxaMulta() {
        return taxaMulta;
    }

    public void setTaxaMulta(BigDecimal taxaMulta) {
        this.taxaMulta = taxaMulta;
    }

    public BigDecimal getValorMulta() {
        return valorMulta;
    }

    public void setValorMulta(BigDecimal valorMulta) {
        this.valorMulta = valorMulta;
    }
}
