/*
 * Mutable bean for one account's claim calculation inside a protocol. It links the protocol,
 * customer and economic plan with the sub-objects for compensatory interest, default interest,
 * fees, fine and purge, and it carries the computed amounts and the period and update rows. It
 * holds no logic: every reference starts null and pcond starts false. Setters keep the objects and
 * lists they are given, so a list read through a getter can be changed in place, as the tests do
 * with the period list. protocoloGsv and ProtocoloGsv.listaCalculo form a two-way link that
 * nothing here keeps in step.
 */
package br.com.mimetro.cenopservicoscwb.model.entidade;

import java.math.BigDecimal;
import java.util.List;

public class Calculo {

    /**
     * Back-reference to the owning protocol. The tests expect its process number in the output
     * folder name, such as NPJ20160123456000.
     */
    private ProtocoloGsv protocoloGsv;
    private Cliente cliente;
    /**
     * Stored as entered. The tests expect reports to format it, so "123456" shows as 12.345-6. For
     * "12345X" the defense file name keeps only the digits (1.234-5), while the summary keeps the
     * letter (12.345-X).
     */
    private String numeroConta;
    private PlanoEconomico planoEconomico;
    /**
     * The tests expect this in the report file name, such as 2.850,00, and summed per customer in
     * the summary: 2850.00 + 1500.50 = 4350.50.
     */
    private BigDecimal valorFinal;
    private BigDecimal saldoBase;
    /**
     * ExemploGerarPdf sets this to saldoBase times the plan's practised index, 1000.00 × 0.1818 =
     * 181.80. Nothing here enforces that relation.
     */
    private BigDecimal remuneracaoBasica;
    private BigDecimal jurosCreditado;
    /**
     * In the example data this is the sum of the two fields above: 181.80 + 5.91 = 187.71.
     */
    private BigDecimal totRendCreditado;
    private BigDecimal remuneracaoReclamada;
    private BigDecimal jurosReclamado;
    private BigDecimal totRendReclamado;
    /**
     * The example sets this to the claimed total minus the credited total, 434.34 − 187.71 =
     * 246.63. The update rows then carry it forward from there.
     */
    private BigDecimal valorDiferenca;
    private BigDecimal valorDiferencaAtualizado;
    private BigDecimal valorAtualizadoComJuroContratual;
    private BigDecimal valorAtualizadoComMora;
    /**
     * The tests expect the update section's target date to come from the end date of the last
     * period in this list, so the order of the list matters.
     */
    private List<PeriodoCalculo> listaPeriodoCalculo;
    private JuroRemuneratorio juroRemuneratorio;
    private Mora mora;
    private Honorario honorario;
    private Multa multa;
    private Expurgo expurgo;
    /**
     * This staff member signs the defense report. The tests expect the PCOND report and the
     * summary to be signed by the session user instead.
     */
    private Funcionario funcionario;
    private List<Atualizacao> listaAtualizacao;
    /**
     * When this is true, the tests expect gerarDocumentoPcond to write the calculation under a
     * PCOND-prefixed folder and the summary report to leave it out entirely.
     */
    private boolean pcond;

    public ProtocoloGsv getProtocoloGsv() {
        return protocoloGsv;
    }

    public void setProtocoloGsv(ProtocoloGsv protocoloGsv) {
        this.protocoloGsv = protocoloGsv;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public String getNumeroConta() {
        return numeroConta;
    }

    public void setNumeroConta(String numeroConta) {
        this.numeroConta = numeroConta;
    }

    public PlanoEconomico getPlanoEconomico() {
        return planoEconomico;
    }

    public void setPlanoEconomico(PlanoEconomico planoEconomico) {
        this.planoEconomico = planoEconomico;
    }

    public BigDecimal getValorFinal() {
        return valorFinal;
    }

    public void setValorFinal(BigDecimal valorFinal) {
        this.valorFinal = valorFinal;
    }

    public BigDecimal getSaldoBase() {
        return saldoBase;
    }

    public void setSaldoBase(BigDecimal saldoBase) {
        this.saldoBase = saldoBase;
    }

    public BigDecimal getRemuneracaoBasica() {
        return remuneracaoBasica;
    }

    public void setRemuneracaoBasica(BigDecimal remuneracaoBasica) {
        this.remuneracaoBasica = remuneracaoBasica;
    }

    public BigDecimal getJurosCreditado() {
        return jurosCreditado;
    }

    public void setJurosCreditado(BigDecimal jurosCreditado) {
        this.jurosCreditado = jurosCreditado;
    }

    public BigDecimal getTotRendCreditado() {
        return totRendCreditado;
    }

    public void setTotRendCreditado(BigDecimal totRendCreditado) {
        this.totRendCreditado = totRendCreditado;
    }

    public BigDecimal getRemuneracaoReclamada() {
        return remuneracaoReclamada;
    }

    public void setRemuneracaoReclamada(BigDecimal remuneracaoReclamada) {
        this.remuneracaoReclamada = remuneracaoReclamada;
    }

    public BigDecimal getJurosReclamado() {
        return jurosReclamado;
    }

    public void setJurosReclamado(BigDecimal jurosReclamado) {
        this.jurosReclamado = jurosReclamado;
    }

    public BigDecimal getTotRendReclamado() {
        return totRendReclamado;
    }

    public void setTotRendReclamado(BigDecimal totRendReclamado) {
        this.totRendReclamado = totRendReclamado;
    }

    public BigDecimal getValorDiferenca() {
        return valorDiferenca;
    }

    public void setValorDiferenca(BigDecimal valorDiferenca) {
        this.valorDiferenca = valorDiferenca;
    }

    public BigDecimal getValorDiferencaAtualizado() {
        return valorDiferencaAtualizado;
    }

    public void setValorDiferencaAtualizado(BigDecimal valorDiferencaAtualizado) {
        this.valorDiferencaAtualizado = valorDiferencaAtualizado;
    }

    public BigDecimal getValorAtualizadoComJuroContratual() {
        return valorAtualizadoComJuroContratual;
    }

    public void setValorAtualizadoComJuroContratual(BigDecimal valorAtualizadoComJuroContratual) {
        this.valorAtualizadoComJuroContratual = valorAtualizadoComJuroContratual;
    }

    public BigDecimal getValorAtualizadoComMora() {
        return valorAtualizadoComMora;
    }

    public void setValorAtualizadoComMora(BigDecimal valorAtualizadoComMora) {
        this.valorAtualizadoComMora = valorAtualizadoComMora;
    }

    public List<PeriodoCalculo> getListaPeriodoCalculo() {
        return listaPeriodoCalculo;
    }

    public void setListaPeriodoCalculo(List<PeriodoCalculo> listaPeriodoCalculo) {
        this.listaPeriodoCalculo = listaPeriodoCalculo;
    }

    public JuroRemuneratorio getJuroRemuneratorio() {
        return juroRemuneratorio;
    }

    public void setJuroRemuneratorio(JuroRemuneratorio juroRemuneratorio) {
        this.juroRemuneratorio = juroRemuneratorio;
    }

    public Mora getMora() {
        return mora;
    }

    public void setMora(Mora mora) {
        this.mora = mora;
    }

    public Honorario getHonorario() {
        return honorario;
    }

    public void setHonorario(Honorario honorario) {
        this.honorario = honorario;
    }

    public Multa getMulta() {
        return multa;
    }

    public void setMulta(Multa multa) {
        this.multa = multa;
    }

    public Expurgo getExpurgo() {
        return expurgo;
    }

    public void setExpurgo(Expurgo expurgo) {
        this.expurgo = expurgo;
    }

    public Funcionario getFuncionario() {
        return funcionario;
    }

    public void setFuncionario(Funcionario funcionario) {
        this.funcionario = funcionario;
    }

    public List<Atualizacao> getListaAtualizacao() {
        return listaAtualizacao;
    }

    public void setListaAtualizacao(List<Atualizacao> listaAtualizacao) {
        this.listaAtualizacao = listaAtualizacao;
    }

    public boolean isPcond() {
        return pcond;
    }

    public void setPcond(boolean pcond) {
        this.pcond = pcond;
    }
}
