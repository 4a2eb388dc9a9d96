/*
 * Mutable holder for a staff member's name, manager's name and job title. The tests expect all
 * three printed together in a report's signature block, such as ANA CALCULISTA CARLOS GERENTE
 * ASSESSOR.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

public class Funcionario {

    private String nomeFunci;
    private String nomeGerente;
    private String nomeFuncao;

    public String getNomeFunci() {
        return nomeFunci;
    }

    public void setNomeFunci(String nomeFunci) {
        this.nomeFunci = nomeFunci;
    }

    public String getNomeGerente() {
        return nomeGerente;
    }

    public void setNomeGerente(String nomeGerente) {
        this.nomeGerente = nomeGerente;
    }

    public String getNomeFuncao() {
        return nomeFuncao;
    }

    public void setNomeFuncao(String nomeFuncao) {
        this.nomeFuncao = nomeFuncao;
    }
}
