// Stand-in for the app's server (http/ApiServer, Report/getReport): makes a report's PDF plainly
// from the report's own fields and the names and values of its records, with iText 5.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.List;

class ReportPdf {
    static byte[] make(JsonObject report, List<JsonObject> records) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        try {
            PdfWriter.getInstance(doc, out);
            doc.open();
            doc.add(new Paragraph(text(report, "title"), new Font(Font.FontFamily.HELVETICA, 20, Font.BOLD)));
            for (String key : new String[]{"subtitle", "company_name", "company_info", "inscribe", "add_time"}) {
                if (!text(report, key).isEmpty()) doc.add(new Paragraph(key + ": " + text(report, key)));
            }
            for (JsonObject r : records) {
                doc.add(new Paragraph(" "));
                doc.add(new Paragraph(text(r, "name") + "  (" + text(r, "model") + ")", new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD)));
                doc.add(new Paragraph("max " + text(r, "max_value") + "   min " + text(r, "min_value") + "   avg " + text(r, "avg_value")));
                for (JsonElement e : r.getAsJsonArray("data")) {
                    JsonObject p = e.getAsJsonObject();
                    doc.add(new Paragraph(text(p, "time") + "  " + text(p, "function") + "  " + text(p, "value") + " " + text(p, "unit")));
                }
            }
            doc.close();
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
