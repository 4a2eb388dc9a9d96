/*
 * Default interest for one calculation: a start date and two amounts, one for the part at 0.5% and
 * one for the part at 1.0%.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

import java.math.BigDecimal;
import java.util.Date;

public class Mora {

    /**
     * The tests expect a start before 10/01/2003 to give a 0.5% line up to that date plus a 1.0%
     * line after it. A later start gives only the 1.0% line, and a year-1900 start gives no
     * default-interest lines at all.
     */
    private Date dataInicio;
    private BigDecimal valorMoraPre;
    private BigDecimal valorMoraPos;

    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    public BigDecimal getValorMoraPre() {
        return valorMoraPre;
    }

    public void setValorMoraPre(BigDecimal valorMoraPre) {
        this.valorMoraPre = valorMoraPre;
    }

    public BigDecimal getValorMoraPos() {
        return valorMoraPos;
    }

    public void setValorMoraPos(BigDecimal valorMoraPos) {
        this.valorMoraPos = valorMoraPos;
    }
}
