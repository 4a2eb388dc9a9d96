/*
 * Registered on a PdfWriter, iText calls onEndPage as each page closes. The method draws straight
 * onto the page's direct content, so both stamps sit in the margins outside the body columns and
 * never shift document content.
 */
package br.com.mimetro.cenopservicoscwb.model.pdf;

import br.com.mimetro.cenopservicoscwb.model.util.Utils;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.util.Date;

/**
 * Cabeçalho com a data de emissão e rodapé com o número da página, desenhados nas margens ao fim
 * de cada página.
 */
public class HeaderFooterPageEvent extends PdfPageEventHelper {

    /**
     * Helvetica at 5 points, one instance shared by both stamps on every page.
     */
    private final Font fonteRodape = new Font(Font.FontFamily.HELVETICA, 5);

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // Right-aligned at the body's right edge, halfway up the top margin. For example, with
        // top() at 806 and a 36-point margin, y = 806 + 18 = 824. The date is read again for each
        // page.
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_RIGHT,
                new Phrase("Data de emissão: " + Utils.converteData(new Date()), fonteRodape),
                document.right(), document.top() + document.topMargin() / 2, 0);
        // Centred between the left and right edges, halfway down the bottom margin, so a 36-point
        // margin puts it at y = 18. getPageNumber gives the page being closed, and the tests
        // expect "Página 1" on the first page.
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
                new Phrase("Página " + writer.getPageNumber(), fonteRodape),
                (document.left() + document.right()) / 2, document.bottom() - document.bottomMargin() / 2, 0);
    }
}
