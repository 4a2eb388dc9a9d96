/*
 * Compensatory interest for one calculation: the amount and the start and end dates of its
 * application.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

import java.math.BigDecimal;
import java.util.Date;

public class JuroRemuneratorio {

    private BigDecimal valorJuro;
    /**
     * The tests expect 150.00 from 01/01/1989 to 01/01/1990 to print as 12 months capitalized at
     * 0.5%, since 1.005^12 − 1 = 6,16778 %. With 0.00 and a year-1900 start they expect the
     * no-interest line instead.
     */
    private Date dataInicio;
    private Date dataFinal;

    public BigDecimal getValorJuro() {
        return valorJuro;
    }

    public void setValorJuro(BigDecimal valorJuro) {
        this.valorJuro = valorJuro;
    }

    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }
}
