/*
 * Holds the process number. The tests expect its digits in folder names, and the summary to print
 * it as 2016/0123456-000.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

public class Npj {

    private Long nrPrc;

    public Long getNrPrc() {
        return nrPrc;
    }

    public void setNrPrc(Long nrPrc) {
        this.nrPrc = nrPrc;
    }
}
