/*
 * Mutable holder for a customer's name and CPF. The summary test expects calculations of the same
 * customer to be listed together under one subtotal.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

public class Cliente {

    private String nomeCliente;
    private String cpf;

    public String getNomeCliente() {
        return nomeCliente;
    }

    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }
}
