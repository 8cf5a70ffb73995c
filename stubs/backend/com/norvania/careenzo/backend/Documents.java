/*
 * Part of the backend stand-in (see Backend): the plain pages the app opens (about us, terms,
 * privacy, FAQs), the prescription PDF of a booking, written with OpenPDF from the medicines
 * the doctor prescribed, with the doctor's signature when one was uploaded, and the report PDF of
 * a completed radiology order.
 */
package com.norvania.careenzo.backend;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.norvania.careenzo.backend.Backend.Rec;
import com.norvania.careenzo.backend.Backend.Req;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Builds the pages and PDFs the backend serves: page maps a name to fixed HTML, or to a FAQ page
 * built from the catalogue with its text escaped, and gives null for any other name. prescription
 * and labReport write A4 PDFs with OpenPDF into memory and return the bytes; the prescription
 * finds its booking by id or the pair's latest one, takes the patient's name from Bookings.view,
 * and adds only the first signature image OpenPDF can read.
 */
final class Documents {

    private Documents() {
    }

    /** The page served under this name, or null when the name is no page. */
    static String page(Backend b, String name) {
        switch (name) {
            case "aboutUs":
            case "about.html":
                return html("About Careenzo", "<p>Careenzo connects patients with doctors, labs, pharmacies, hospitals"
                        + " and home-care agencies: book and pay for visits, order medicines and tests, and keep your"
                        + " health records in one place.</p>");
            case "terms":
            case "Termscondition.html":
                return html("Terms and conditions", "<p>By using Careenzo you agree to give true details, to pay for the"
                        + " services you book, and to use the app for lawful purposes only. Consultations do not replace"
                        + " emergency care.</p>");
            case "privacypolicy.html":
                return html("Privacy policy", "<p>Your health records are shared only with the doctors you choose in"
                        + " the app's settings.</p>");
            case "Faqs.html":
                StringBuilder faqs = new StringBuilder();
                for (Rec f : b.cat("faqs")) {
                    faqs.append("<h3>").append(escape(f.s("question"))).append("</h3><p>").append(escape(f.s("answer"))).append("</p>");
                }
                return html("Frequently asked questions", faqs.toString());
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The PDF for ?bookingId=, or for ?doctorId=&patientId= (their latest booking); null when there
     * is no such booking.
     */
    static byte[] prescription(Backend b, Req r) {
        Rec booking = b.byId("bookings", r.get("bookingId"));
        if (booking == null && !r.get("doctorId").isEmpty()) {
            List<Rec> theirs = b.where("bookings", x -> x.is("doctorId", r.get("doctorId")) && x.is("userId", r.get("patientId")));
            booking = theirs.isEmpty() ? null : theirs.get(theirs.size() - 1);
        }
        if (booking == null) {
            return null;
        }
        String id = booking.s("id");
        Rec view = b.bookings.view(booking);
        Rec doctor = b.user(booking.s("doctorId"));
        List<Rec> meds = b.where("prescriptions", p -> p.is("bookingId", id));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document(PageSize.A4);
        PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new Paragraph("Prescription", new Font(Font.HELVETICA, 20, Font.BOLD)));
        doc.add(new Paragraph("Dr. " + doctor.s("username") + "  " + b.accounts.speciality(doctor)
                + "  " + doctor.s("qualification"), new Font(Font.HELVETICA, 12, Font.BOLD)));
        doc.add(new Paragraph(b.accounts.clinicName(doctor) + "  " + doctor.s("clinicAddress")));
        doc.add(new Paragraph("Patient: " + (view.s("mname").isEmpty() ? view.s("userName") : view.s("mname"))
                + "    Date: " + booking.s("date") + "    Booking: " + id));
        doc.add(new Paragraph("Reason: " + booking.s("reason")));
        doc.add(new Paragraph(" "));
        if (meds.isEmpty()) {
            doc.add(new Paragraph("No medicines have been prescribed for this appointment."));
        } else {
            PdfPTable table = new PdfPTable(new float[]{3, 1.5f, 1.5f, 1.5f, 2, 1.5f, 3});
            table.setWidthPercentage(100);
            for (String h : new String[]{"Medicine", "Strength", "Form", "Dosage", "Frequency", "Duration", "Notes"}) {
                table.addCell(new Paragraph(h, new Font(Font.HELVETICA, 10, Font.BOLD)));
            }
            for (Rec p : meds) {
                for (String k : new String[]{"itemName", "strength", "form", "dosage", "frequency", "duration", "notes"}) {
                    table.addCell(new Paragraph(p.s(k), new Font(Font.HELVETICA, 10)));
                }
            }
            doc.add(table);
        }
        for (Rec p : meds) {
            byte[] signature = p.s("signature").isEmpty() ? null : b.file(p.s("signature"));
            if (signature != null) {
                try {
                    Image image = Image.getInstance(signature);
                    image.scaleToFit(160, 80);
                    image.setAlignment(Element.ALIGN_RIGHT);
                    doc.add(new Paragraph(" "));
                    doc.add(image);
                    break;
                } catch (Exception e) {
                    // Not an image OpenPDF reads: the PDF goes without the signature.
                }
            }
        }
        doc.close();
        return out.toByteArray();
    }

    /** The report of a completed lab order: the lab, the patient and each test with its result. */
    static byte[] labReport(Backend b, Rec order) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document(PageSize.A4);
        PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new Paragraph("Lab report", new Font(Font.HELVETICA, 20, Font.BOLD)));
        doc.add(new Paragraph(b.user(order.s("labId")).s("username"), new Font(Font.HELVETICA, 12, Font.BOLD)));
        doc.add(new Paragraph("Patient: " + b.user(order.s("userId")).s("username") + "    Order: " + order.s("id")));
        doc.add(new Paragraph(" "));
        for (Rec item : order.list("items")) {
            doc.add(new Paragraph(item.s("testName") + ": " + item.s("result")));
        }
        doc.close();
        return out.toByteArray();
    }
}
