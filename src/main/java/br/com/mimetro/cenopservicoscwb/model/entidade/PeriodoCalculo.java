/*
 * One calculation period: the index used and its start and end dates, kept in Calculo's period
 * list.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

import java.util.Date;

public class PeriodoCalculo {

    private Indice indice;
    /**
     * The defense test adds a period that holds only an end date, and it expects that period's
     * 30/06/2017 to be used as the update target. So the index and start date of the last period
     * may be null.
     */
    private Date dataInicioCalculo;
    private Date dataFinalCalculo;

    public Indice getIndice() {
        return indice;
    }

    public void setIndice(Indice indice) {
        this.indice = indice;
    }

    public Date getDataInicioCalculo() {
        return dataInicioCalculo;
    }

    public void setDataInicioCalculo(Date dataInicioCalculo) {
        this.dataInicioCalculo = dataInicioCalculo;
    }

    public Date getDataFinalCalculo() {
        return dataFinalCalculo;
    }

    public void setDataFinalCalculo(Date dataFinalCalculo) {
        this.dataFinalCalculo = dataFinalCalculo;
    }
}
