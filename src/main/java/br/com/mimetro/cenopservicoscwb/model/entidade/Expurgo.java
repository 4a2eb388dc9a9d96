/*
 * Holds a single marker string. With "S" the tests expect the purge line in the report, and with
 * "N" they expect it to be absent.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

public class Expurgo {

    private String marcador;

    public String getMarcador() {
        return marcador;
    }

    public void setMarcador(String marcador) {
        this.marcador = marcador;
    }
}
