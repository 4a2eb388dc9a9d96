/*
 * Holds only the name of the index a calculation period uses, which the tests expect printed as
 * "Índice utilizado: POUPANÇA".
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

public class Indice {

    private String nomeIndice;

    public String getNomeIndice() {
        return nomeIndice;
    }

    public void setNomeIndice(String nomeIndice) {
        this.nomeIndice = nomeIndice;
    }
}
