/*
 * Part of the backend stand-in (see Backend): the administrator's lists from the catalogue, and
 * the patient's health records: vitals, allergies, diagnosis reports, prescriptions, family
 * members, the sharing of records with doctors, and health blogs with their favourites.
 */
package com.norvania.careenzo.backend;

import com.norvania.careenzo.backend.Backend.Rec;
import com.norvania.careenzo.backend.Backend.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.norvania.careenzo.backend.Accounts.filter;
import static com.norvania.careenzo.backend.Accounts.pick;
import static com.norvania.careenzo.backend.Backend.fail;
import static com.norvania.careenzo.backend.Backend.has;
import static com.norvania.careenzo.backend.Backend.list;
import static com.norvania.careenzo.backend.Backend.ok;
import static com.norvania.careenzo.backend.Backend.reply;
import static com.norvania.careenzo.backend.Backend.url;

class Health {

    /** Vital signs: the form's key, then the reply's. */
    private static final String[] VITALS = {"height", "height", "pulseRate", "pulseRate", "temperature", "temperature",
            "bp_systolic", "bpSystolic", "bloodSugar", "bloodSugar", "weight", "weight", "respiratory", "respiratory",
            "spo_two", "spoTwo", "bp_diastolic", "bpDiastolic", "head_circumference", "headCircumference", "urine", "urine",
            "bmi", "bmi", "weight_status", "weightStatus", "pain_scale", "painScale"};

    private final Backend b;

    Health(Backend b) {
        this.b = b;
        // The administrator's lists.
        b.api.put("getAllergiesList", r -> list(titled(b.cat("allergies"))));
        b.api.put("getAllergensList", r -> list(titled(b.cat("allergens"))));
        b.api.put("getUnitsList", r -> list(b.cat("units")));
        b.api.put("getFormsList", r -> list(b.cat("forms")));
        b.api.put("getFrequencyList", r -> list(b.cat("frequencies")));
        b.api.put("getFaqsList", r -> list(b.cat("faqs")));
        b.api.put("getAppKeys", r -> ok("Keys", new Rec("razorpayKey", b.catalogue.s("paymentKey"))));
        b.api.put("getDaignosisList", r -> list(filter(b.cat("diagnoses"), d -> has(d.s("code") + " " + d.s("shortDesc"), r.get("search")))));
        b.api.put("getSearchMedicines", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec m : medicines()) {
                if (has(m.s("itemName") + " " + m.s("genericName"), r.get("search"))) {
                    out.add(pick(m, "id", "itemName", "genericName", "strength"));
                }
            }
            return list(out);
        });
        b.api.put("addMedicine", r -> {
            if (r.get("medName").isEmpty()) {
                return fail("Enter the medicine's name");
            }
            Rec m = b.add("newMedicines", new Rec("itemName", r.get("medName"), "genericName", r.get("medName"),
                    "form", r.get("form"), "strength", r.get("strength"), "doctorId", r.get("doctorId")));
            m.put("id", "d" + m.s("id"));
            return ok("Medicine added", new Rec("id", m.s("id")));
        });

        // Vitals and allergies.
        b.api.put("getUserVitalDetails", r -> {
            Rec v = b.first("vitals", x -> x.is("userId", r.get("userId")));
            return v == null ? fail("No vitals recorded") : ok("Vitals", vitals(v));
        });
        b.api.put("addUserVitals", r -> {
            if (!b.accounts.known(r.get("userId"))) {
                return fail("User not found");
            }
            Rec v = b.first("vitals", x -> x.is("userId", r.get("userId")));
            if (v == null) {
                v = b.add("vitals", new Rec("userId", r.get("userId")));
            }
            for (int i = 0; i < VITALS.length; i += 2) {
                Accounts.set(v, VITALS[i + 1], r.get(VITALS[i]));
            }
            v.put("updated", Backend.now());
            return ok("Vitals saved", vitals(v));
        });
        b.api.put("getUserAllergyList", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec a : b.where("allergies", a -> a.is("userId", r.get("userId")))) {
                out.add(pick(a, "allergyName", "allergenName", "reaction"));
            }
            return list(out);
        });
        b.api.put("addUserAllergies", r -> {
            if (!b.accounts.known(r.get("userId")) || r.get("alleryType").isEmpty()) {
                return fail(r.get("alleryType").isEmpty() ? "Choose an allergy" : "User not found");
            }
            b.add("allergies", new Rec("userId", r.get("userId"), "allergyName", title("allergies", r.get("alleryType")),
                    "allergenName", title("allergens", r.get("allergenType")), "reaction", r.get("reaction")));
            return reply("1", "Allergy added");
        });

        // Diagnosis reports (progress notes).
        b.api.put("addDaignosisReport", r -> {
            Rec d = b.catById("diagnoses", r.get("daignosisId"));
            if (d == null || !b.accounts.known(r.get("userId"))) {
                return fail(d == null ? "Choose a diagnosis" : "Patient not found");
            }
            b.add("diagnosisReports", new Rec("userId", r.get("userId"), "doctorId", r.get("doctorId"), "daignosisId", d.s("id"),
                    "subjective", r.get("subjective"), "objective", r.get("objective"), "plan", r.get("plan"),
                    "assessment", r.get("assessment"), "outcome", r.get("outcome"), "notes", r.get("notes")));
            b.push(r.get("userId"), "daignosisReport", "New diagnosis report", "Dr. " + b.user(r.get("doctorId")).s("username")
                    + " added a diagnosis report", "patientId", r.get("userId"), "doctorId", r.get("doctorId"));
            return reply("1", "Diagnosis report added");
        });
        b.api.put("getDaignosisReportsList", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec x : b.where("diagnosisReports", x -> x.is("userId", r.get("userId")))) {
                Rec d = b.catById("diagnoses", x.s("daignosisId"));
                out.add(0, new Rec("created", x.s("created"), "docname", b.user(x.s("doctorId")).s("username"),
                        "title", d.s("shortDesc"), "reportsList", Arrays.asList(pick(x, "notes", "subjective", "objective",
                        "assessment", "plan", "outcome").with("shortDesc", d.s("shortDesc"), "code", d.s("code")))));
            }
            return list(out);
        });

        // Prescriptions.
        b.api.put("addMedicineRequest", this::prescribe);
        b.api.put("getMedicineRequestList", r -> {
            Map<String, Rec> byBooking = new LinkedHashMap<>();
            for (Rec p : b.where("prescriptions", p -> p.is("userId", r.get("userId")))) {
                Rec bk = b.bookings.view(b.byId("bookings", p.s("bookingId")));
                Rec group = byBooking.computeIfAbsent(p.s("bookingId") + "/" + p.s("doctorId"), k -> new Rec("created", p.s("created"),
                        "docname", b.user(p.s("doctorId")).s("username"),
                        "title", bk.s("date").isEmpty() ? "Prescription" : "Prescription of " + bk.s("date")));
                group.list("requestList").add(pick(p, "itemName", "strength", "form", "frequency", "duration", "dosage")
                        .with("image", p.s("image")));
            }
            return list(new ArrayList<>(byBooking.values()));
        });
        b.api.put("getDoctorPdfList", r -> {
            Map<String, Rec> doctors = new LinkedHashMap<>();
            for (Rec bk : b.bookings.find(x -> x.is("userId", r.get("userId")), "4", "7")) {
                Rec d = b.user(bk.s("doctorId"));
                doctors.put(d.s("id"), new Rec("doctorId", d.s("id"), "userId", bk.s("userId"), "username", d.s("username"),
                        "email", d.s("email"), "image", url(d.s("image"))));
            }
            return list(new ArrayList<>(doctors.values()));
        });

        // Family members.
        b.api.put("addUserFamilyMembers", r -> {
            if (!b.accounts.known(r.get("userId")) || r.get("relation").isEmpty()) {
                return fail(r.get("relation").isEmpty() ? "Choose the relation" : "User not found");
            }
            b.add("family", new Rec("userId", r.get("userId"), "name", r.get("name"), "phone", r.get("phone"),
                    "relation", r.get("relation"), "dob", r.get("dob")));
            return reply("1", "Family member added");
        });
        b.api.put("getUserFamilyMember", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec m : b.where("family", m -> m.is("userId", r.get("userId")))) {
                out.add(pick(m, "id", "name", "phone", "relation"));
            }
            return list(out);
        });

        // Sharing the records with doctors.
        b.api.put("getUserSettings", r -> b.accounts.known(r.get("userId")) ? ok("Settings", sharing(b.user(r.get("userId"))))
                : fail("User not found"));
        b.api.put("userChangeAlert", r -> {
            if (!b.accounts.known(r.get("userId"))) {
                return fail("User not found");
            }
            Rec u = b.user(r.get("userId"));
            Accounts.set(u, "shareAll", r.get("shareAll"));
            Accounts.set(u, "consultedOnly", r.get("consultedOnly"));
            return ok("Settings saved", sharing(u));
        });
        b.api.put("shareMyPHR", r -> {
            if (!b.accounts.known(r.get("userId"))) {
                return fail("User not found");
            }
            b.user(r.get("userId")).put("sharedDoctors", r.get("doctorId").equals("0") ? "" : r.get("doctorId"));
            return reply("1", r.get("doctorId").equals("0") ? "Records no longer shared" : "Records shared");
        });
        b.api.put("sharedPatientDetails", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec u : b.where("users", u -> u.is("userType", "") && shares(u, r.get("doctorId")))) {
                out.add(new Rec("id", u.s("id"), "callerId", u.s("callerId"), "image", url(u.s("image")),
                        "username", u.s("username"), "address", u.s("address")));
            }
            return list(out).with("count", String.valueOf(out.size()));
        });

        // Health blogs.
        b.api.put("getHealthBlogs", r -> list(blogs(r.get("userId"), false)));
        b.api.put("getFavoriteHealthBlogs", r -> list(blogs(r.get("userId"), true)));
        b.api.put("favoriteBLogList", r -> {
            if (b.catById("healthBlogs", r.get("blogId")) == null) {
                return fail("Blog not found");
            }
            Rec like = b.first("blogLikes", x -> x.is("userId", r.get("userId")) && x.is("blogId", r.get("blogId")));
            if (like != null) {
                b.rows("blogLikes").remove(like);
                return reply("1", "Removed from saved blogs");
            }
            b.add("blogLikes", new Rec("userId", r.get("userId"), "blogId", r.get("blogId")));
            return reply("1", "Saved to your blogs");
        });
    }

    private Object prescribe(Req r) {
        // An instruction alone comes with an empty medicineId and names no medicine.
        Rec m = r.get("medicineId").isEmpty() ? new Rec() : null;
        for (Rec x : medicines()) {
            if (x.is("id", r.get("medicineId"))) {
                m = x;
            }
        }
        if (m == null || !b.accounts.known(r.get("userId"))) {
            return fail(m == null ? "Choose a medicine" : "Patient not found");
        }
        b.add("prescriptions", new Rec("userId", r.get("userId"), "doctorId", r.get("doctorId"), "medicineId", m.s("id"),
                "itemName", m.s("itemName"), "image", m.s("image"), "dosage", r.get("dosage"), "form", r.get("form"),
                "strength", r.get("strength"), "frequency", r.get("frequency"), "duration", r.get("duration"),
                "notes", r.get("notes"), "bookingId", r.get("bookingId"), "signature", r.file("image")));
        b.push(r.get("userId"), "requestMedicine", "New prescription", "Dr. " + b.user(r.get("doctorId")).s("username")
                + (m.s("itemName").isEmpty() ? " gave an instruction" : " prescribed " + m.s("itemName")),
                "bookingId", r.get("bookingId"), "patientId", r.get("userId"), "doctorId", r.get("doctorId"));
        return reply("1", "Medicine added to the prescription");
    }

    /** The catalogue's medicines and those doctors added. */
    private List<Rec> medicines() {
        List<Rec> all = new ArrayList<>(b.cat("medicines"));
        all.addAll(b.rows("newMedicines"));
        return all;
    }

    private static List<Rec> titled(List<Rec> rows) {
        List<Rec> out = new ArrayList<>();
        for (Rec x : rows) {
            out.add(pick(x, "id", "title", "image"));
        }
        return out;
    }

    private String title(String list, String idOrName) {
        Rec x = b.catById(list, idOrName);
        return x == null ? idOrName : x.s("title");
    }

    private static Rec vitals(Rec v) {
        Rec out = new Rec();
        for (int i = 1; i < VITALS.length; i += 2) {
            out.put(VITALS[i], v.s(VITALS[i]));
        }
        return out;
    }

    private static Rec sharing(Rec u) {
        return new Rec("shareAll", u.s("shareAll").isEmpty() ? "0" : u.s("shareAll"),
                "consultedOnly", u.s("consultedOnly").isEmpty() ? "0" : u.s("consultedOnly"));
    }

    /** Whether a patient's records are open to a doctor: to all, to the doctors consulted, or chosen. */
    private boolean shares(Rec patient, String doctorId) {
        return patient.is("shareAll", "1") || Arrays.asList(patient.s("sharedDoctors").split(",")).contains(doctorId)
                || (patient.is("consultedOnly", "1") && !b.bookings.find(x -> x.is("userId", patient.s("id"))
                && x.is("doctorId", doctorId), "1", "4", "7").isEmpty());
    }

    private List<Rec> blogs(String userId, boolean savedOnly) {
        List<Rec> out = new ArrayList<>();
        for (Rec blog : b.cat("healthBlogs")) {
            boolean liked = b.first("blogLikes", x -> x.is("userId", userId) && x.is("blogId", blog.s("id"))) != null;
            if (liked || !savedOnly) {
                out.add(pick(blog, "id", "title", "description", "image", "logoImage", "time").with("likeStatus", liked ? "1" : "0"));
            }
        }
        return out;
    }
}
