/*
 * Part of the backend stand-in (see Backend): pharmacies and their medicines, carts, delivery
 * addresses and medicine orders; the test catalogue, labs' offers, lab orders and their results,
 * and the tests that doctors request for patients. Every lab offers the catalogue's tests of its
 * kind at the catalogue's price, as the app has no way for a lab to set its own.
 *
 * Medicine order status: 1 new, 2 processing, 3 done, 4 rejected. Lab order status: 1 pending,
 * 2 accepted, 3 complete, 4 rejected, 5 cancelled. paymentStatus 1 = due (cash on delivery).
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
import static com.norvania.careenzo.backend.Backend.money;
import static com.norvania.careenzo.backend.Backend.num;
import static com.norvania.careenzo.backend.Backend.ok;
import static com.norvania.careenzo.backend.Backend.reply;
import static com.norvania.careenzo.backend.Backend.url;

class Orders {

    /** For each status a medicine order may be moved to, the statuses it may come from. */
    private static final Rec MOVES = new Rec("2", "1", "3", "2", "4", "1 2");

    private final Backend b;

    Orders(Backend b) {
        this.b = b;
        // Pharmacies and their medicines.
        b.api.put("getPharmacyDetails", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec p : b.where("users", u -> u.is("userType", "3"))) {
                out.add(company(p).with("id", p.s("id")));
            }
            return list(out);
        });
        b.api.put("getPharmacyMedicines", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec m : b.where("medicines", m -> m.is("pharmacyId", r.get("pharmacyId"))
                    && (r.get("type").isEmpty() || m.is("type", r.get("type"))))) {
                out.add(medicine(m));
            }
            // A page answers rows 0 to limit; the app keeps those from its start on.
            if (!r.get("limit").isEmpty()) {
                out = new ArrayList<>(out.subList(0, Math.min(out.size(), (int) num(r.get("limit")))));
            }
            return list(out);
        });
        b.api.put("addMedicines", r -> {
            if (!b.accounts.known(r.get("pharmacyId")) || r.get("title").isEmpty()) {
                return fail(r.get("title").isEmpty() ? "Enter the medicine's name" : "Pharmacy not found");
            }
            Rec master = null;
            for (Rec m : b.cat("medicines")) {
                if (m.s("itemName").equalsIgnoreCase(r.get("title"))) {
                    master = m;
                }
            }
            b.add("medicines", new Rec("pharmacyId", r.get("pharmacyId"), "title", r.get("title"),
                    "description", r.get("description"), "type", r.get("type"), "image", r.file("image"),
                    "retailPrice", master == null ? "0" : master.s("retailPrice"),
                    "genericName", master == null ? "" : master.s("genericName")));
            return reply("1", "Medicine added");
        });

        // Cart.
        b.api.put("addToCart", r -> {
            Rec m = b.byId("medicines", r.get("medicineId"));
            if (m == null || !m.is("pharmacyId", r.get("pharmacyId")) || num(r.get("quantity")) < 1) {
                return fail(m == null ? "Medicine not found" : "Choose a quantity");
            }
            Rec item = b.first("cart", c -> c.is("userId", r.get("userId")) && c.is("medicineId", r.get("medicineId")));
            if (item == null) {
                item = b.add("cart", new Rec("userId", r.get("userId"), "pharmacyId", r.get("pharmacyId"), "medicineId", r.get("medicineId")));
            }
            item.put("quantity", money(num(r.get("quantity"))));
            return reply("1", "Added to cart");
        });
        b.api.put("getCartLists", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : cart(r.get("userId"))) {
                Rec m = b.byId("medicines", c.s("medicineId"));
                out.add(pick(c, "id", "quantity", "pharmacyId", "medicineId").with("price", m.s("retailPrice"), "type", m.s("type"),
                        "itemName", m.s("title"), "itemImage", m.s("image")).and(pick(company(b.user(c.s("pharmacyId"))), "companyName", "companyImage")));
            }
            return out.isEmpty() ? fail("Your cart is empty") : ok("Cart", out);
        });
        b.api.put("removeFromCart", r -> b.rows("cart").remove(b.byId("cart", r.get("cartId")))
                ? reply("1", "Removed from cart") : fail("Item not found"));
        b.api.put("getCartLabDetails", r -> {
            Map<String, Rec> byPharmacy = new LinkedHashMap<>();
            double all = 0, count = 0;
            for (Rec c : cart(r.get("userId"))) {
                Rec m = b.byId("medicines", c.s("medicineId"));
                Rec group = byPharmacy.computeIfAbsent(c.s("pharmacyId"), id -> pick(company(b.user(id)),
                        "companyImage", "companyAddress", "phone", "companyName").with("totalQuantity", "0", "totalPrice", "0"));
                double qty = num(c.s("quantity")), price = num(m.s("retailPrice"));
                group.list("medicines").add(new Rec("itemName", m.s("title"), "itemImage", m.s("image"), "type", m.s("type"),
                        "price", m.s("retailPrice"), "quantity", c.s("quantity")));
                group.with("totalQuantity", money(num(group.s("totalQuantity")) + qty),
                        "totalPrice", money(num(group.s("totalPrice")) + qty * price));
                all += qty * price;
                count += qty;
            }
            Rec out = list(new ArrayList<>(byPharmacy.values()));
            return out.with("totalAmount", money(all), "allQuantity", money(count));
        });

        // Addresses.
        b.api.put("addUserAddress", r -> {
            if (!b.accounts.known(r.get("userId")) || r.get("address").isEmpty()) {
                return fail(r.get("address").isEmpty() ? "Enter the address" : "User not found");
            }
            Rec a = b.add("addresses", new Rec("userId", r.get("userId"), "username", r.get("name"), "phone", r.get("phone"),
                    "address", r.get("address"), "latitude", r.get("latitude"), "longitude", r.get("longitude"),
                    "countryCode", r.get("countryCode")));
            return ok("Address added", pick(a, "id", "username", "address", "phone", "countryCode"));
        });
        b.api.put("getUserAddress", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec a : b.where("addresses", a -> a.is("userId", r.get("userId")))) {
                out.add(pick(a, "id", "username", "countryCode", "phone", "address"));
            }
            return list(out);
        });
        b.api.put("getUserLastAddress", r -> {
            List<Rec> used = b.where(r.get("type").equals("2") ? "labOrders" : "orders",
                    o -> o.is("userId", r.get("userId")) && b.byId("addresses", o.s("addressId")) != null);
            List<Rec> mine = b.where("addresses", a -> a.is("userId", r.get("userId")));
            Rec a = !used.isEmpty() ? b.byId("addresses", used.get(used.size() - 1).s("addressId"))
                    : mine.isEmpty() ? null : mine.get(mine.size() - 1);
            return a == null ? fail("No address saved") : ok("Last address",
                    pick(a, "username", "address", "countryCode", "phone").with("addressId", a.s("id")));
        });

        // Medicine orders.
        b.api.put("medicineOrders", this::orderMedicines);
        b.api.put("getUserOrders", r -> list(orderViews(b.where("orders", o -> o.is("userId", r.get("userId"))), false)));
        b.api.put("getPharmacyOrders", r -> list(orderViews(b.where("orders", o -> o.is("pharmacyId", r.get("userId"))
                && (r.get("status").isEmpty() || o.is("status", r.get("status")))), true)));
        b.api.put("getPharmacyUserOrders", r -> list(orderViews(b.where("orders", o -> o.is("pharmacyId", r.get("userId"))
                && o.is("userId", r.get("patientId"))), true)));
        b.api.put("getOrderDetails", r -> {
            Rec o = b.byId("orders", r.get("orderId"));
            if (o == null || (!r.get("pharId").isEmpty() && !o.is("pharmacyId", r.get("pharId")))) {
                return fail("Order not found");
            }
            Rec v = orderView(o, true);
            Rec d = pick(v, "orderId", "orderDate", "image", "deliveryType", "username", "pname", "address", "countryCode", "phone");
            d.put("orderList", v.list("orders").get(0).list("orderList"));
            return ok("Order details", d);
        });
        // Labs move their orders through this call too (lab orders take ids from the same sequence).
        b.api.put("acceptRejectPhOrders", r -> {
            Rec o = b.byId("orders", r.get("orderId"));
            String kind = o != null ? "o" : "l";
            o = o != null ? o : b.byId("labOrders", r.get("orderId"));
            if (o == null || !Arrays.asList(MOVES.s(r.get("status")).split(" ")).contains(o.s("status"))) {
                return fail(o == null ? "Order not found" : "This order can no longer be changed");
            }
            o.put("status", r.get("status"));
            String type = kind + (r.get("status").equals("2") ? "accept" : r.get("status").equals("3") ? "done" : "reject");
            String word = r.get("status").equals("2") ? "accepted" : r.get("status").equals("3") ? "completed" : "rejected";
            b.push(o.s("userId"), type, (kind.equals("o") ? "Medicine" : "Lab") + " order " + word, "Your order #" + o.s("id") + " was " + word,
                    "patientId", o.s("userId"));
            return reply("1", "Order " + word);
        });
        b.api.put("getPharmacyPatients", r -> list(patients("orders", "pharmacyId", r.get("pharmacyId"))));

        // Test catalogue and labs.
        b.api.put("getAllTestCategories", r -> list(filter(b.cat("testCategories"),
                c -> c.is("type", r.get("type")) && has(c.s("title"), r.get("search")))));
        b.api.put("getTests", r -> list(tests(t -> t.is("categoryId", r.get("categoryId")) && t.is("testType", "1"), r.get("search"))));
        b.api.put("getRadiologyTests", r -> list(tests(t -> t.is("categoryId", r.get("categoryId")) && t.is("testType", "2"), r.get("search"))));
        b.api.put("getTestList", r -> {
            List<Rec> out = tests(t -> r.get("type").isEmpty() || t.is("testType", r.get("type")), r.get("search"));
            for (Rec t : out) {
                t.put("type", t.s("testType"));
            }
            return list(out);
        });
        b.api.put("getLabTests", r -> b.user(r.get("labId")).is("userType", "2")
                ? list(tests(t -> t.is("testType", r.get("type")), r.get("search"))) : fail("Lab not found"));
        b.api.put("getLabs", r -> {
            Rec test = b.catById("tests", r.get("testId"));
            List<Rec> out = new ArrayList<>();
            for (Rec lab : test == null ? new ArrayList<Rec>() : b.where("users", u -> u.is("userType", "2")
                    && has(u.s("clinicName") + " " + u.s("clinicAddress"), r.get("search")))) {
                out.add(company(lab).with("labId", lab.s("id"), "testId", test.s("id"), "price", test.s("price")));
            }
            return list(out);
        });
        b.api.put("getLabsTestDetails", r -> {
            Rec test = b.catById("tests", r.get("testId"));
            Rec lab = b.user(r.get("labId"));
            if (test == null || !lab.is("userType", "2")) {
                return fail("Test not found at this lab");
            }
            return ok("Test details", company(lab).with("testName", test.s("title"), "testInfo", test.s("testInfo"),
                    "price", test.s("price")));
        });

        // Lab orders.
        b.api.put("labTestOrders", this::orderTests);
        b.api.put("getLabOrders", r -> list(labViews(b.where("labOrders", o -> o.is("labId", r.get("userId"))), true)));
        b.api.put("getUserLabOrders", r -> list(labViews(b.where("labOrders", o -> o.is("userId", r.get("userId"))), false)));
        b.api.put("getPatientTotalLabOrders", r -> list(patients("labOrders", "labId", r.get("labId"))));
        b.api.put("getUserLabOrdersNew", r -> {
            List<Rec> records = labViews(b.where("labOrders", o -> o.is("labId", r.get("labId")) && o.is("userId", r.get("userId"))), true);
            for (Rec x : records) {
                x.put("orders", x.list("orders").get(0).list("orderList"));
            }
            return list(byDate(records));
        });
        b.api.put("getUserResultOrders", r -> {
            List<Rec> records = new ArrayList<>();
            for (Rec o : b.where("labOrders", o -> o.is("userId", r.get("userId")) && o.is("status", "3"))) {
                List<Rec> reports = new ArrayList<>();
                for (Rec item : o.list("items")) {
                    reports.add(pick(item, "type", "testName", "result", "unitName", "minRange", "maxRange", "resultPdf")
                            .with("reportType", o.s("testType"), "created", o.s("created"), "profileTest", item.list("profileTest")));
                }
                records.add(new Rec("orderDate", o.s("created").substring(0, 10), "reports", reports));
            }
            List<Rec> out = byDate(records);
            for (Rec day : out) {
                day.put("totalOrders", String.valueOf(day.list("records").size()));
            }
            return list(out);
        });

        // Tests that doctors ask patients to take.
        b.api.put("addRequestLabtest", r -> {
            Rec test = b.catById("tests", r.get("testId"));
            if (test == null || !b.accounts.known(r.get("userId"))) {
                return fail(test == null ? "Test not found" : "Patient not found");
            }
            b.add("testRequests", new Rec("userId", r.get("userId"), "doctorId", r.get("doctorId"), "facilityId", r.get("labId"),
                    "testId", r.get("testId"), "comment", r.get("comment"), "type", r.get("type"), "testType", r.get("testType"),
                    "status", "0"));
            return reply("1", "Test requested");
        });
        b.api.put("getRequestLabTests", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec q : b.where("testRequests", q -> q.is("userId", r.get("userId")) && q.is("status", "0"))) {
                Rec test = b.catById("tests", q.s("testId"));
                out.add(pick(q, "id", "created", "comment", "testId", "facilityId", "testType", "type", "doctorId").with(
                        "docname", b.user(q.s("doctorId")).s("username"),
                        "orderList", Arrays.asList(new Rec("testName", test.s("title"), "testType", test.s("testType")))));
            }
            return list(out);
        });
    }

    // ---------------------------------------------------------------- medicines

    private Object orderMedicines(Req r) {
        List<Rec> cart = cart(r.get("userId"));
        if (cart.isEmpty()) {
            return fail("Your cart is empty");
        }
        boolean home = r.get("delivery_type").equals("1");
        if (home && b.byId("addresses", r.get("addressId")) == null) {
            return fail("Choose a delivery address");
        }
        Map<String, Rec> byPharmacy = new LinkedHashMap<>();
        for (Rec c : cart) {
            Rec m = b.byId("medicines", c.s("medicineId"));
            if (m.is("type", "1") && r.file("image").isEmpty()) {
                return fail("Upload a prescription for the Rx medicines");
            }
            Rec o = byPharmacy.computeIfAbsent(c.s("pharmacyId"), id -> new Rec("userId", r.get("userId"), "pharmacyId", id,
                    "deliveryType", r.get("delivery_type"), "paymentType", r.get("payment_type"),
                    "paymentStatus", r.get("payment_type").equals("1") ? "1" : "0", "instruction", r.get("instruction"),
                    "image", r.file("image"), "addressId", home ? r.get("addressId") : "", "status", "1"));
            double qty = num(c.s("quantity")), price = num(m.s("retailPrice"));
            o.list("items").add(new Rec("medicineId", m.s("id"), "itemName", m.s("title"), "medImage", m.s("image"),
                    "medType", m.s("type"), "price", m.s("retailPrice"), "quantity", c.s("quantity"), "totalPrice", money(qty * price)));
        }
        for (Rec o : byPharmacy.values()) {
            b.add("orders", o);
            b.push(o.s("pharmacyId"), "neworders", "New medicine order", "Order #" + o.s("id") + " from "
                    + b.user(o.s("userId")).s("username"), "patientId", o.s("userId"));
        }
        b.rows("cart").removeAll(cart);
        return reply("1", "Order placed");
    }

    private List<Rec> cart(String userId) {
        return b.where("cart", c -> c.is("userId", userId) && b.byId("medicines", c.s("medicineId")) != null);
    }

    private static Rec medicine(Rec m) {
        return pick(m, "id", "pharmacyId", "title", "type", "image", "retailPrice", "genericName", "description")
                .with("itemName", m.s("title"));
    }

    private List<Rec> orderViews(List<Rec> orders, boolean forProvider) {
        List<Rec> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            out.add(orderView(orders.get(i), forProvider));
        }
        return out;
    }

    /**
     * A medicine order with every key the user's, the pharmacy's and the detail replies read; its
     * orders[0] is the pharmacy for the user, and the patient for the pharmacy.
     */
    private Rec orderView(Rec o, boolean forProvider) {
        Rec patient = b.user(o.s("userId"));
        Rec to = delivery(o, patient);
        List<Rec> items = new ArrayList<>();
        for (Rec item : o.list("items")) {
            items.add(pick(item, "itemName", "medImage", "medType", "price", "quantity", "totalPrice").with("status", o.s("status")));
        }
        Rec part = side(company(b.user(o.s("pharmacyId"))), patient, forProvider).with("status", o.s("status"), "orderList", items);
        return pick(o, "paymentStatus", "deliveryType", "image").with("orderId", o.s("id"),
                "orderDate", o.s("created").substring(0, 10), "pname", patient.s("username"), "orders", Arrays.asList(part))
                .and(to);
    }

    // ---------------------------------------------------------------- lab orders

    private Object orderTests(Req r) {
        Rec lab = b.user(r.get("labId"));
        if (!lab.is("userType", "2") || !b.accounts.known(r.get("userId"))) {
            return fail("Lab or patient not found");
        }
        boolean home = r.get("appointment").equals("2");
        if (home && b.byId("addresses", r.get("addressId")) == null) {
            return fail("Choose an address for the home collection");
        }
        List<Rec> items = new ArrayList<>();
        for (String id : r.get("testId").split(",")) {
            Rec test = b.catById("tests", id.trim());
            if (test == null) {
                return fail("Test not found");
            }
            List<Rec> parts = new ArrayList<>();
            for (Object part : test.containsKey("includes") ? (List<?>) test.get("includes") : new ArrayList<>()) {
                Rec t = b.catById("tests", String.valueOf(part));
                parts.add(new Rec("title", t.s("title"), "testName", t.s("title"), "result", "", "unitName", t.s("unitName"),
                        "minRange", t.s("minRange"), "maxRange", t.s("maxRange")));
            }
            items.add(new Rec("testId", test.s("id"), "testName", test.s("title"), "price", test.s("price"),
                    "testType", test.s("testType"), "type", test.s("type"), "profileTest", parts, "result", "",
                    "unitName", test.s("unitName"), "minRange", test.s("minRange"), "maxRange", test.s("maxRange"), "resultPdf", ""));
        }
        Rec o = b.add("labOrders", new Rec("userId", r.get("userId"), "labId", lab.s("id"), "type", r.get("type"),
                "testType", r.get("testType"), "paymentType", r.get("payment_type"),
                "paymentStatus", r.get("payment_type").equals("1") ? "1" : "0", "appointment", r.get("appointment"),
                "addressId", home ? r.get("addressId") : "", "dob", r.get("dob"), "age", r.get("age"),
                "doctorId", r.get("doctorId"), "requestId", r.get("requestId"), "status", "1", "items", items));
        Rec request = b.byId("testRequests", r.get("requestId"));
        if (request != null) {
            request.put("status", "1");
        }
        b.push(lab.s("id"), "newlaborders", "New lab order", "Order #" + o.s("id") + " from "
                + b.user(o.s("userId")).s("username"), "patientId", o.s("userId"));
        return reply("1", "Order placed").with("orderId", o.s("id"));
    }

    /** Lab orders, newest first, shaped as orderView shapes medicine orders. */
    private List<Rec> labViews(List<Rec> orders, boolean forProvider) {
        List<Rec> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Rec o = orders.get(i);
            Rec patient = b.user(o.s("userId"));
            Rec part = side(company(b.user(o.s("labId"))), patient, forProvider).with("status", o.s("status"), "orderList", o.list("items"));
            out.add(pick(o, "id", "paymentStatus", "appointment", "status").with("orderDate", o.s("created").substring(0, 10),
                    "pname", patient.s("username"), "userImage", url(patient.s("image")), "orders", Arrays.asList(part))
                    .and(delivery(o, patient)));
        }
        return out;
    }

    /** Records grouped under their orderDate, newest day first. */
    private static List<Rec> byDate(List<Rec> records) {
        Map<String, Rec> days = new LinkedHashMap<>();
        for (Rec x : records) {
            days.computeIfAbsent(x.s("orderDate"), d -> new Rec("orderDate", d)).list("records").add(x);
        }
        List<Rec> out = new ArrayList<>(days.values());
        out.sort((p, q) -> q.s("orderDate").compareTo(p.s("orderDate")));
        return out;
    }

    private List<Rec> tests(java.util.function.Predicate<Rec> test, String search) {
        List<Rec> out = new ArrayList<>();
        for (Rec t : b.cat("tests")) {
            if (test.test(t) && has(t.s("title") + " " + t.s("testCode"), search)) {
                List<Rec> parameters = new ArrayList<>();
                for (Object p : t.containsKey("parameters") ? (List<?>) t.get("parameters") : new ArrayList<>()) {
                    parameters.add(new Rec("parameters", p));
                }
                out.add(pick(t, "id", "title", "testCode", "type", "testType", "minRange", "maxRange", "price", "testInfo")
                        .with("testId", t.s("id"), "testName", t.s("title"), "status", "1", "testParameters", parameters));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- shared

    private List<Rec> patients(String table, String key, String providerId) {
        Map<String, Rec> out = new LinkedHashMap<>();
        for (Rec o : b.where(table, o -> o.is(key, providerId))) {
            Rec p = b.user(o.s("userId"));
            out.put(p.s("id"), new Rec("id", p.s("id"), "username", p.s("username"), "image", url(p.s("image")),
                    "address", p.s("address")));
        }
        return new ArrayList<>(out.values());
    }

    /** Where an order goes: its address, or the patient for a pickup or a lab visit. */
    private Rec delivery(Rec o, Rec patient) {
        Rec a = b.byId("addresses", o.s("addressId"));
        return a != null ? pick(a, "username", "countryCode", "phone", "address")
                : new Rec("username", patient.s("username"), "countryCode", patient.s("countryCode"),
                "phone", patient.s("phone"), "address", "");
    }

    /** The other side of an order: the provider for the patient, the patient for the provider. */
    private static Rec side(Rec company, Rec patient, boolean forProvider) {
        return forProvider ? company.with("username", patient.s("username"), "phone", patient.s("phone"),
                "image", url(patient.s("image"))) : company;
    }

    /** A provider's public details as the company replies give them. */
    private static Rec company(Rec u) {
        return new Rec("companyName", u.s("clinicName"), "companyImage", url(u.s("clinicImage")),
                "companyAddress", u.s("clinicAddress"), "phone", u.s("phone"), "about", u.s("about"));
    }
}
