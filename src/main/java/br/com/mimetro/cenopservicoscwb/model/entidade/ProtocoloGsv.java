/*
 * A protocol with its code, its process number and the calculations under it. Each calculation
 * points back here through its own protocol field. The summary test expects one report per
 * protocol, with the code 123456 in the file name.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

import java.util.List;

public class ProtocoloGsv {

    private Long cdPrc;
    private Npj npj;
    private List<Calculo> listaCalculo;

    public Long getCdPrc() {
        return cdPrc;
    }

    public void setCdPrc(Long cdPrc) {
        this.cdPrc = cdPrc;
    }

    public Npj getNpj() {
        return npj;
    }

    public void setNpj(Npj npj) {
        this.npj = npj;
    }

    public List<Calculo> getListaCalculo() {
        return listaCalculo;
    }

    public void setListaCalculo(List<Calculo> listaCalculo) {
        this.listaCalculo = listaCalculo;
    }
}
