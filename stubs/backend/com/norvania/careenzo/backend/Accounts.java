/*
 * Part of the backend stand-in (see Backend): users of every role, sign-in, registration,
 * profiles and doctors' settings, the directories of doctors, hospitals, agencies and their
 * members, favourites, staff, wallets, bank details, transactions and push settings.
 */
package com.norvania.careenzo.backend;

import com.norvania.careenzo.backend.Backend.Rec;
import com.norvania.careenzo.backend.Backend.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norvania.careenzo.backend.Backend.fail;
import static com.norvania.careenzo.backend.Backend.has;
import static com.norvania.careenzo.backend.Backend.list;
import static com.norvania.careenzo.backend.Backend.money;
import static com.norvania.careenzo.backend.Backend.num;
import static com.norvania.careenzo.backend.Backend.ok;
import static com.norvania.careenzo.backend.Backend.reply;
import static com.norvania.careenzo.backend.Backend.url;

class Accounts {

    /** The fields a registration or social sign-up copies as sent. */
    private static final List<String> SIGN_UP = Arrays.asList("email", "password", "device_type", "reg_id", "type",
            "language", "phone", "gender", "license_number", "speciality", "homeServiceStatus", "homeAgencyId",
            "latitude", "longitude", "qualification", "age", "social_id", "login_type");

    private final Backend b;

    Accounts(Backend b) {
        this.b = b;
        b.api.put("userRegister", this::register);
        b.api.put("socialLogin", this::socialLogin);
        b.api.put("userLogin", this::login);
        b.api.put("userDoctorMatchVerification", r -> {
            return b.useOtp(r.get("phone"), r.get("otp")) ? reply("1", "OTP verified") : fail("Wrong OTP");
        });
        b.api.put("checkSocialId", r -> {
            Rec u = b.first("users", x -> !r.get("social_id").isEmpty() && x.is("social_id", r.get("social_id")));
            if (u == null) {
                return fail("This account is not registered");
            }
            if (!u.is("userType", r.get("userType"))) {
                return reply("2", "This account is registered for another role");
            }
            u.with("reg_id", r.get("regId"), "device_type", r.get("device_type"));
            return ok("Login successful", profile(u));
        });
        b.api.put("forgotPassword", r -> {
            Rec u = byEmail(r.get("email"), r.get("userType"));
            if (u == null) {
                return fail("This e-mail is not registered");
            }
            u.put("password", b.mailPassword(u.s("email")));
            return reply("1", "A new password has been sent to your e-mail");
        });
        b.api.put("logout", r -> {
            b.user(r.get("userId")).put("reg_id", "");
            return reply("1", "Logged out");
        });
        b.api.put("getUserDetails", r -> known(r.get("userId")) ? ok("User details", profile(b.user(r.get("userId"))))
                : fail("User not found"));
        b.api.put("getDoctors", r -> b.user(r.get("doctorId")).is("userType", "1")
                ? ok("Doctor details", profile(b.user(r.get("doctorId")))) : fail("Doctor not found"));
        b.api.put("userUpdateProfile", this::updateProfile);
        b.api.put("companyUpdateProfile", r -> {
            if (!known(r.get("userId"))) {
                return fail("User not found");
            }
            Rec u = b.user(r.get("userId"));
            set(u, "clinicName", r.get("companyName"));
            set(u, "clinicAddress", r.get("companyAddress"));
            set(u, "about", r.get("about"));
            set(u, "clinicImage", r.file("companyImage"));
            set(u, "licenseImage", r.file("licenseImage"));
            return ok("Details updated", profile(u));
        });
        b.api.put("userUpdateCallerId", r -> {
            if (!known(r.get("userId"))) {
                return fail("User not found");
            }
            b.user(r.get("userId")).put("callerId", r.get("callerId"));
            return ok("Caller id updated", profile(b.user(r.get("userId"))));
        });
        b.api.put("getDetails", r -> b.first("users", u -> !r.get("callerId").isEmpty() && u.is("callerId", r.get("callerId"))) == null
                ? fail("Caller not found") : reply("1", "Caller found"));
        b.api.put("licenseCertificateUpload", r -> {
            if (!known(r.get("doctorId"))) {
                return fail("Doctor not found");
            }
            Rec u = b.user(r.get("doctorId"));
            set(u, "lf_image", r.file("lf_image"));
            set(u, "lb_image", r.file("lb_image"));
            u.put("licenseStatus", "0");
            return reply("1", "Your licence has been submitted for review");
        });
        b.api.put("updateQualification", r -> doctorSet(r, "qualification", r.get("qualification")));
        b.api.put("addDoctorFees", r -> {
            Rec u = b.user(r.get("doctorId"));
            if (!u.is("userType", "1")) {
                return fail("Doctor not found");
            }
            set(u, "onlineCharges", r.get("online_charges"));
            set(u, "offlineCharges", r.get("offline_charges"));
            set(u, "emergencyFee", r.get("emergency_fee"));
            return reply("1", "Fees updated");
        });
        b.api.put("setEmergencyStatus", r -> {
            set(b.user(r.get("doctorId")), "reg_id", r.get("reg_id"));
            return doctorSet(r, "emergencyStatus", r.get("emergency_status")).with("emergency_status", r.get("emergency_status"));
        });
        b.api.put("getEmergencyStatus", r -> doctorGet(r).with("emergency_status", status(b.user(r.get("doctorId")), "emergencyStatus")));
        b.api.put("setBusyStatus", r -> doctorSet(r, "busyStatus", r.get("busyStatus")).with("busyStatus", r.get("busyStatus")));
        b.api.put("getBusyStatus", r -> doctorGet(r).with("busyStatus", status(b.user(r.get("doctorId")), "busyStatus")));

        // Lists for the registration forms.
        b.api.put("specialitiesList", r -> list(b.cat("specialities")));
        b.api.put("getDegreesList", r -> reply("1", "Degrees").with("data", b.cat("degrees")));
        b.api.put("designationList", r -> list(filter(b.cat("designations"), d -> d.is("type", r.get("type")))));
        b.api.put("homeagenciesList", r -> list(members(u -> u.is("userType", "5"), "id", "companyName")));
        b.api.put("getHospitalDetails", r -> list(members(u -> u.is("userType", "4"), "id", "latitude", "longitude", "companyName")));

        // Doctors for patients, and the members of hospitals and agencies.
        b.api.put("getSpecialistDoctors", r -> list(cards(r, u -> u.is("speciality", r.get("specialityId"))
                && matches(u, r.get("search")))));
        b.api.put("getDoctorsBySearch", r -> list(cards(r, u -> matches(u, r.get("search")))));
        b.api.put("getDoctorFavouriteList", r -> list(cards(r, u -> b.first("favourites", f -> f.is("userId", r.get("userId"))
                && f.is("providerId", u.s("id")) && f.is("type", r.get("type"))) != null)));
        b.api.put("favoriteList", r -> {
            Rec f = b.first("favourites", x -> x.is("userId", r.get("userId")) && x.is("providerId", r.get("providerId"))
                    && x.is("type", r.get("type")));
            if (f != null) {
                b.rows("favourites").remove(f);
                return reply("1", "Removed from favourites");
            }
            b.add("favourites", new Rec("userId", r.get("userId"), "providerId", r.get("providerId"), "type", r.get("type")));
            return reply("1", "Added to favourites");
        });
        b.api.put("getAllDoctors", r -> {
            List<String> shared = Arrays.asList(b.user(r.get("userId")).s("sharedDoctors").split(","));
            List<Rec> out = new ArrayList<>();
            for (Rec u : b.where("users", u -> u.is("userType", "1") && has(u.s("username"), r.get("name")))) {
                out.add(new Rec("id", u.s("id"), "username", u.s("username"), "image", url(u.s("image")),
                        "speciality", speciality(u), "shareStatus", shared.contains(u.s("id")) ? "1" : "0"));
            }
            return list(out);
        });
        b.api.put("getAllNurseDetails", r -> list(members(this::isNurse, "username", "gender", "image", "hospitalName")));
        b.api.put("getphysiotherapistDetailsAll", r -> list(members(this::isPhysio, "username", "gender", "image", "hospitalName")));
        b.api.put("getDoctorHomeDetailsAll", r -> list(members(u -> u.is("userType", "1") && u.is("homeServiceStatus", "1"),
                "username", "gender", "image", "hospitalName", "homeAgencieName")));
        b.api.put("getHospitalDotorDetails", r -> list(members(u -> u.is("userType", "1") && u.is("hospitalId", r.get("hospitalId")),
                "username", "speciality", "gender", "homeServiceStatus", "image")));
        b.api.put("getNurseDetails", r -> list(members(u -> isNurse(u) && u.is("hospitalId", r.get("hospitalId")),
                "username", "gender", "image", "speciality")));
        b.api.put("getphysiotherapistDetails", r -> list(members(u -> isPhysio(u) && u.is("hospitalId", r.get("hospitalId")),
                "username", "gender", "homeServiceStatus", "image", "speciality")));
        b.api.put("getDoctorHomeAgencies", r -> list(members(u -> u.is("userType", "1") && !isPhysio(u)
                && u.is("homeAgencyId", r.get("homeAgencyId")), "username", "email", "gender", "speciality", "image")));
        b.api.put("getPhysiotherapistHomeAgencies", r -> {
            List<Rec> out = members(u -> isPhysio(u) && u.is("homeAgencyId", r.get("homeAgencyId")),
                    "username", "email", "gender", "speciality", "image");
            for (Rec m : out) {
                m.put("speciality", b.user(m.s("id")).s("speciality"));
            }
            return list(out);
        });

        // Staff of labs, pharmacies and hospitals.
        b.api.put("addStaff", r -> {
            if (!known(r.get("adminId"))) {
                return fail("Owner not found");
            }
            if (b.first("staff", s -> s.s("email").equalsIgnoreCase(r.get("email"))) != null) {
                return fail("This e-mail is already registered");
            }
            b.add("staff", new Rec("adminId", r.get("adminId"), "name", r.get("name"), "gender", r.get("gender"),
                    "designation", r.get("designation"), "phone", r.get("phone"), "email", r.get("email"),
                    "type", r.get("type"), "image", r.file("image"), "status", "1",
                    "password", b.mailPassword(r.get("email"))));
            return reply("1", "Staff member added; the password has been sent to the e-mail");
        });
        b.api.put("getStaffList", r -> {
            List<Rec> out = new ArrayList<>();
            // The staff that this admin registered, whatever type its list asks for.
            for (Rec s : b.where("staff", s -> s.is("adminId", r.get("adminId")))) {
                out.add(staffView(s).with("id", s.s("id"), "status", s.s("status")));
            }
            return list(out);
        });
        b.api.put("getStaffDetails", r -> {
            Rec s = b.byId("staff", r.get("userId"));
            return s == null ? fail("Staff member not found") : ok("Staff details", staffView(s).with("email", s.s("email"), "phone", s.s("phone")));
        });
        b.api.put("editStaff", r -> {
            Rec s = b.byId("staff", r.get("staffId"));
            if (s == null) {
                return fail("Staff member not found");
            }
            for (String k : new String[]{"email", "name", "phone", "designation"}) {
                set(s, k, r.get(k));
            }
            set(s, "image", r.file("image"));
            return reply("1", "Staff member updated");
        });
        b.api.put("delete_staff", r -> b.rows("staff").remove(b.byId("staff", r.get("staffId")))
                ? reply("1", "Staff member deleted") : fail("Staff member not found"));
        b.api.put("active_status", r -> {
            Rec s = b.byId("staff", r.get("userId"));
            if (s == null) {
                return fail("Staff member not found");
            }
            s.put("status", s.is("status", "1") ? "0" : "1");
            return reply("1", s.is("status", "1") ? "Staff member activated" : "Staff member deactivated");
        });
        b.api.put("staffLogin", r -> {
            Rec s = b.first("staff", x -> x.s("email").equalsIgnoreCase(r.get("email")) && x.is("type", r.get("type")));
            if (s == null) {
                return fail("This e-mail is not registered");
            }
            if (!s.is("password", r.get("password"))) {
                return fail("Wrong password");
            }
            return s.is("status", "1") ? reply("1", "Login successful") : fail("Your account is deactivated");
        });

        // Wallets, bank details and transactions.
        b.api.put("getUserWalletDetails", r -> (known(r.get("userId")) ? reply("1", "Wallet balance") : fail("User not found"))
                .with("walletAmount", wallet(r.get("userId"))));
        b.api.put("addMoneyInUserWallet", r -> {
            double amount = num(r.get("amount"));
            if (!known(r.get("userId")) || amount <= 0) {
                return fail("Invalid amount");
            }
            credit(r.get("userId"), amount, "Added");
            return reply("1", "Money added to the wallet").with("walletAmount", wallet(r.get("userId")));
        });
        b.api.put("withdrawRequest", r -> {
            double amount = num(r.get("amount"));
            double min = num(b.catalogue.s("minimumWithdrawal"));
            if (amount <= 0 || amount < min) {
                return fail("The minimum amount to withdraw is " + money(min));
            }
            if (amount > num(wallet(r.get("userId")))) {
                return fail("Insufficient wallet balance");
            }
            if (b.first("banks", x -> x.is("userId", r.get("userId"))) == null) {
                return fail("Add your bank details first");
            }
            credit(r.get("userId"), -amount, "Withdraw");
            return reply("1", "Withdrawal requested").with("walletAmount", wallet(r.get("userId")));
        });
        b.api.put("getMinimumWithdrawAmount", r -> reply("1", "Minimum withdrawal").with("amount", b.catalogue.s("minimumWithdrawal")));
        b.api.put("addBankDetails", r -> {
            if (!known(r.get("userId"))) {
                return fail("User not found");
            }
            Rec bank = b.first("banks", x -> x.is("userId", r.get("userId")));
            if (bank == null) {
                bank = b.add("banks", new Rec("userId", r.get("userId")));
            }
            bank.with("holderName", r.get("holderName"), "bankName", r.get("bankName"), "branchName", r.get("branchName"),
                    "accNumber", r.get("accNumber"), "ifsc", r.get("ifsc"), "email", r.get("email"), "accType", r.get("acc_type"));
            return reply("1", "Bank details saved");
        });
        b.api.put("getUserBankDetails", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec x : b.where("banks", x -> x.is("userId", r.get("userId")))) {
                out.add(pick(x, "holderName", "bankName", "branchName", "accNumber", "ifsc", "email", "accType"));
            }
            return list(out);
        });
        b.api.put("doctorTransaction", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec m : b.where("walletMoves", m -> m.is("userId", r.get("userId")) && !m.is("type", "Added"))) {
                out.add(new Rec("amount", money(Math.abs(num(m.s("amount")))), "type", m.s("type"),
                        "transferDate", m.s("created").substring(0, 10), "transferTime", m.s("created").substring(11)));
            }
            return list(out);
        });
        b.api.put("addTransactionDetails", r -> {
            b.add("transactions", new Rec("userId", r.get("userId"), "doctorId", r.get("doctorId"), "status", r.get("status"),
                    "amount", r.get("amount"), "tnxNo", r.get("tnxNo"), "reasonForPay", r.get("reasonForPay"),
                    "reasonStatus", r.get("reasonStatus")));
            return reply("1", "Transaction saved");
        });
        b.api.put("getTransactionHistoryList", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec t : b.where("transactions", t -> t.is("userId", r.get("userId")))) {
                Rec who = b.user(t.s("doctorId").isEmpty() ? t.s("userId") : t.s("doctorId"));
                out.add(pick(t, "created", "reasonStatus", "reasonForPay", "amount", "tnxNo", "status")
                        .with("username", who.s("username"), "image", url(who.s("image"))));
            }
            return reply(out.isEmpty() ? "0" : "1", out.isEmpty() ? "No records found" : "Records found").with("data", out);
        });
        b.api.put("getUserSettings1", r -> known(r.get("userId"))
                ? ok("Settings", new Rec("notificationStatus", status(b.user(r.get("userId")), "notificationStatus", "1")))
                : fail("User not found"));
        b.api.put("pushNotificationsOnOff", r -> {
            if (!known(r.get("userId"))) {
                return fail("User not found");
            }
            b.user(r.get("userId")).put("notificationStatus", r.get("status"));
            return ok("Settings saved", new Rec("notificationStatus", r.get("status")));
        });
    }

    // ---------------------------------------------------------------- sign-up and sign-in

    private Object register(Req r) {
        if (byEmail(r.get("email"), r.get("userType")) != null) {
            return fail("This e-mail is already registered");
        }
        Rec u = newUser(r);
        set(u, "image", r.file("image"));
        return ok("Registered successfully", profile(u));
    }

    private Object socialLogin(Req r) {
        Rec u = byEmail(r.get("email"), r.get("userType"));
        if (u == null) {
            u = newUser(r);
            u.put("image", r.get("image"));
        } else {
            u.with("social_id", r.get("social_id"), "login_type", r.get("login_type"), "reg_id", r.get("reg_id"));
        }
        return ok("Login successful", profile(u));
    }

    private Rec newUser(Req r) {
        Rec u = new Rec("userType", r.get("userType"), "username", r.get("name"), "countryCode", r.get("countryName"),
                "clinicType", r.get("clinicType"), "clinicAddress", r.get("caddress"), "emergencyStatus", "0",
                "busyStatus", "0", "notificationStatus", "1", "walletAmount", "0");
        for (String k : SIGN_UP) {
            u.put(k, r.get(k));
        }
        // A hospital doctor names the hospital's id in place of a clinic name.
        if (r.get("clinicType").equals("2") || r.get("userType").equals("6") || r.get("userType").equals("7")) {
            u.with("hospitalId", r.get("cname"), "clinicName", b.user(r.get("cname")).s("clinicName"));
        } else {
            u.put("clinicName", r.get("cname"));
        }
        b.add("users", u);
        u.put("uniqueId", String.format("CZ%06d", Integer.parseInt(u.s("id"))));
        return u;
    }

    private Object login(Req r) {
        String userType = r.get("userType");
        if (r.get("check").equals("2")) {
            String phone = r.get("email");
            Rec u = b.first("users", x -> x.is("userType", userType) && !phone.isEmpty()
                    && (x.s("phone").endsWith(phone) || phone.endsWith(x.s("phone")) && !x.s("phone").isEmpty()));
            if (u == null) {
                return fail("This phone number is not registered");
            }
            u.with("reg_id", r.get("reg_id"), "device_type", r.get("device_type"));
            b.sendOtp(phone);
            return ok("An OTP has been sent to your phone", profile(u));
        }
        Rec u = byEmail(r.get("email"), userType);
        if (u == null) {
            return fail("This e-mail is not registered");
        }
        if (!u.is("password", r.get("password"))) {
            return fail("Wrong password");
        }
        u.with("reg_id", r.get("reg_id"), "device_type", r.get("device_type"));
        set(u, "language", r.get("language"));
        return ok("Login successful", profile(u));
    }

    private Object updateProfile(Req r) {
        if (!known(r.get("userId"))) {
            return fail("User not found");
        }
        Rec u = b.user(r.get("userId"));
        set(u, "username", r.get("name"));
        set(u, "email", r.get("email"));
        set(u, "address", r.get("address"));
        set(u, "about", r.get("about"));
        set(u, "clinicName", r.get("companyName"));
        set(u, "onlineCharges", r.get("charges"));
        set(u, "image", r.file("image"));
        return ok("Profile updated", profile(u));
    }

    // ---------------------------------------------------------------- views

    /** A user as the profile replies give it (RegisterPojo and DoctorDetailsPojo). */
    Rec profile(Rec u) {
        String id = u.s("id");
        return pick(u, "id", "userType", "username", "email", "phone", "address", "gender", "uniqueId", "about",
                "qualification", "clinicType", "clinicAddress", "onlineCharges", "offlineCharges", "emergencyFee",
                "emergencyStatus", "language").with("image", url(u.s("image")), "speciality", speciality(u),
                "clinicName", clinicName(u), "clinicImage", url(u.s("clinicImage")),
                "hospitalName", b.user(u.s("hospitalId")).s("clinicName"), "rating", b.bookings.rating(id));
    }

    String speciality(Rec u) {
        Rec s = b.catById("specialities", u.s("speciality"));
        return s == null ? u.s("speciality") : s.s("title");
    }

    String clinicName(Rec u) {
        return u.s("hospitalId").isEmpty() ? u.s("clinicName") : b.user(u.s("hospitalId")).s("clinicName");
    }

    /** A doctor's card in the patients' lists (GetSpecialistPojo). */
    private List<Rec> cards(Req r, java.util.function.Predicate<Rec> test) {
        List<Rec> out = new ArrayList<>();
        for (Rec u : b.where("users", u -> u.is("userType", "1") && test.test(u))) {
            boolean fav = b.first("favourites", f -> f.is("userId", r.get("userId")) && f.is("providerId", u.s("id"))) != null;
            out.add(pick(u, "id", "username", "qualification", "emergencyStatus", "emergencyFee", "onlineCharges",
                    "offlineCharges").with("speciality", speciality(u), "clinicName", clinicName(u),
                    "image", url(u.s("image")), "rating", b.bookings.rating(u.s("id")), "favStatus", fav ? "1" : "0",
                    "distance", distance(r.get("latitude"), r.get("longitude"), u.s("latitude"), u.s("longitude"))));
        }
        return out;
    }

    private boolean matches(Rec doctor, String search) {
        return has(doctor.s("username") + " " + clinicName(doctor) + " " + speciality(doctor), search);
    }

    /** Members of a directory with the named fields; names of linked hospitals and agencies resolved. */
    private List<Rec> members(java.util.function.Predicate<Rec> test, String... keys) {
        List<Rec> out = new ArrayList<>();
        for (Rec u : b.where("users", test)) {
            Rec m = new Rec("id", u.s("id"));
            for (String k : keys) {
                switch (k) {
                    case "image": m.put(k, url(u.s("image"))); break;
                    case "companyName": m.put(k, u.s("clinicName")); break;
                    case "speciality": m.put(k, speciality(u)); break;
                    case "hospitalName": m.put(k, b.user(u.s("hospitalId")).s("clinicName")); break;
                    case "homeAgencieName": m.put(k, b.user(u.s("homeAgencyId")).s("clinicName")); break;
                    default: m.put(k, u.s(k));
                }
            }
            out.add(m);
        }
        return out;
    }

    private boolean isNurse(Rec u) {
        return u.is("userType", "6");
    }

    /** Physiotherapists register as their own kind (7) or as doctors of speciality 38. */
    private boolean isPhysio(Rec u) {
        return u.is("userType", "7") || (u.is("userType", "1") && u.is("speciality", "38"));
    }

    private Rec staffView(Rec s) {
        Rec title = b.catById("designations", s.s("designation"));
        return pick(s, "name", "gender", "image").with("title", title == null ? s.s("designation") : title.s("title"));
    }

    static String distance(String lat1, String lng1, String lat2, String lng2) {
        if (num(lat1) == 0 || num(lat2) == 0) {
            return "";
        }
        double p1 = Math.toRadians(num(lat1)), p2 = Math.toRadians(num(lat2));
        double dp = p2 - p1, dl = Math.toRadians(num(lng2) - num(lng1));
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return String.format(java.util.Locale.ROOT, "%.1f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    // ---------------------------------------------------------------- wallets

    String wallet(String userId) {
        return money(num(b.user(userId).s("walletAmount")));
    }

    /** Moves money in or out of a wallet and records the move (Added, Credited, Paid, Withdraw). */
    void credit(String userId, double amount, String type) {
        Rec u = b.user(userId);
        u.put("walletAmount", money(num(u.s("walletAmount")) + amount));
        b.add("walletMoves", new Rec("userId", userId, "amount", money(amount), "type", type));
    }

    // ---------------------------------------------------------------- helpers

    boolean known(String userId) {
        return b.byId("users", userId) != null;
    }

    private Rec byEmail(String email, String userType) {
        return b.first("users", u -> !email.isEmpty() && u.s("email").equalsIgnoreCase(email) && u.is("userType", userType));
    }

    private Rec doctorSet(Req r, String key, String value) {
        if (!known(r.get("doctorId"))) {
            return fail("Doctor not found");
        }
        b.user(r.get("doctorId")).put(key, value);
        return reply("1", "Saved");
    }

    private Rec doctorGet(Req r) {
        return known(r.get("doctorId")) ? reply("1", "Status") : fail("Doctor not found");
    }

    private static String status(Rec u, String key, String... fallback) {
        return u.s(key).isEmpty() ? (fallback.length > 0 ? fallback[0] : "0") : u.s(key);
    }

    /** Sets a field only when a value was sent, so that an empty form field keeps what was stored. */
    static void set(Rec r, String key, String value) {
        if (value != null && !value.isEmpty()) {
            r.put(key, value);
        }
    }

    static Rec pick(Rec from, String... keys) {
        Rec out = new Rec();
        for (String k : keys) {
            out.put(k, from.s(k));
        }
        return out;
    }

    static List<Rec> filter(List<Rec> rows, java.util.function.Predicate<Rec> test) {
        List<Rec> out = new ArrayList<>();
        for (Rec x : rows) {
            if (test.test(x)) {
                out.add(x);
            }
        }
        return out;
    }
}
