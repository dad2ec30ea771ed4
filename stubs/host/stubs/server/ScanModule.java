/*
 * Backend replacement, the calls of the scan module: a platform shows a QR code for a login
 * ("01"), a signing ("02") or a seal revocation ("03") request, which the server issued (issue()
 * stands for the platform's side; a test or the start command calls it as the platform would).
 * The app reads the scanned text back into the request, lists the identities the signed-in user
 * may act as (personal, and each unit the user is an approved member of) and the certificates each
 * may use on the platform (CertModule's), and confirms the request as one of them with a passed
 * security check, or leaves it. A platform ends continuous signing by
 * setting the request's exitNotice (exitType, exitReason), which the app polls.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ScanModule {

    /**
     * Requests by the QR text shown: pId, tId, QRCodeType, platformCode, platformName, toolCode,
     * requiredCACert, status ("00" waiting, "01" confirmed, "02" left by the user) and, once
     * confirmed, who confirmed it (userId, loginUserType, orgId, verifyId).
     */
    public static final Map<String, Map<String, Object>> requests = new LinkedHashMap<>();
    /** The signing service notes each platform shows (personSignService, organizationSignService). */
    public static final Map<String, Map<String, Object>> signServices = new LinkedHashMap<>();

    static void register() {
        Backend.route("ctepapp/scan/getQrCode", call -> {
            call.user();
            Map<String, Object> request = requests.get(call.field("qrLink"));
            if (request == null || !"00".equals(request.get("status"))) {
                throw new Backend.Fail("1", "二维码已失效，请刷新后重新扫码");
            }
            Map<String, Object> bean = new LinkedHashMap<>(request);
            bean.keySet().retainAll(java.util.Arrays.asList("pId", "tId", "QRCodeType", "platformCode", "platformName", "toolCode", "requiredCACert"));
            return bean;
        });
        Backend.route("ctepapp/scan/getScanUserInfo", call -> {
            Map<String, Object> user = call.user();
            request(call);
            List<Map<String, Object>> identities = new ArrayList<>();
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("loginUserType", "01");
            person.put("realName", user.get("realName"));
            person.put("headPortraitUrl", user.get("headPortraitUrl"));
            identities.add(person);
            for (Map<String, Object> member : OrgModule.members) {
                if (user.get("userId").equals(member.get("userId")) && "01".equals(member.get("auditStatus"))) {
                    Map<String, Object> org = OrgModule.view(OrgModule.orgs.get(member.get("orgId")), user);
                    Map<String, Object> unit = new LinkedHashMap<>();
                    unit.put("loginUserType", "02");
                    unit.put("orgId", org.get("orgId"));
                    unit.put("orgName", org.get("orgName"));
                    unit.put("isManager", member.get("isManager"));
                    unit.put("orginfoPortraitUrl", org.get("orginfoPortraitUrl"));
                    unit.put("orgInfo", org);
                    identities.add(unit);
                }
            }
            return identities;
        });
        Backend.route("ctepapp/scan/getSignServiceConfig", call -> {
            Map<String, Object> config = signServices.get(call.field("platformCode"));
            return config == null ? new LinkedHashMap<>() : config;
        });
        Backend.route("ctepapp/scan/getSealStatus", call -> {
            // "01" when the identity has a seal in use: its own personal one, or a unit's it may use.
            Object seals = Backend.routes.get(call.field("orgId") == null ? "ctepapp/seal/personSealList"
                    : "ctepapp/seal/orgSealListByOrgIdOfUser").handle(call);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("existStatus", ((List<?>) seals).isEmpty() ? "00" : "01");
            return status;
        });
        Backend.route("ctepapp/scan/getCertList", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> request = request(call);
            String type = call.field("loginUserType");
            // No identity chosen (a seal revocation): the personal certificates and the units' ones.
            List<Object> owners = new ArrayList<>();
            if (type == null || "01".equals(type)) {
                owners.add(user.get("userId"));
            }
            if (type == null) {
                for (Map<String, Object> member : OrgModule.members) {
                    if (user.get("userId").equals(member.get("userId"))) {
                        owners.add(member.get("orgId"));
                    }
                }
            } else if (!"01".equals(type) && call.field("orgId") != null) {
                owners.add(call.field("orgId"));
            }
            List<Map<String, Object>> certs = new ArrayList<>();
            for (Map<String, Object> term : CertModule.terms) {
                Object owner = term.get("owner");
                if (!owners.contains(owner) || !supports(term.get("caOrgType"), request.get("platformCode"))) {
                    continue;
                }
                // A unit's certificate serves its manager, and a member whose use of it was granted.
                Map<String, Object> member = OrgModule.member(owner, user.get("userId"));
                if (owner.equals(user.get("userId"))
                        || (member != null && "01".equals(member.get("isManager")) && "01".equals(member.get("auditStatus")))
                        || granted(owner, term.get("caOrgType"), user.get("userId"))) {
                    certs.add(new LinkedHashMap<>(term));
                }
            }
            return certs;
        });
        Backend.route("ctepapp/scan/submitSignature", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> request = request(call);
            if (!"00".equals(request.get("status"))) {
                throw new Backend.Fail("1", "二维码已失效，请刷新后重新扫码");
            }
            if (!String.valueOf(request.get("QRCodeType")).equals(call.field("QRCodeType"))) {
                throw new Backend.Fail("1", "二维码类型不符");
            }
            String verifyId = call.field("verifyId");
            if (verifyId == null || verifyId.trim().isEmpty()) {
                throw new Backend.Fail("1", "请先完成安全校验");
            }
            String loginUserType = call.field("loginUserType");
            String orgId = call.field("orgId");
            if (loginUserType == null) {
                // A seal revocation names no identity: the owner of the certificate chosen stands for it.
                Object owner = null;
                for (Map<String, Object> term : CertModule.terms) {
                    if (term.get("caOrgType").equals(call.field("caOrgType")) && term.get("caType").equals(call.field("caType"))
                            && (user.get("userId").equals(term.get("owner")) || OrgModule.member(term.get("owner"), user.get("userId")) != null)) {
                        owner = term.get("owner");
                    }
                }
                loginUserType = user.get("userId").equals(owner) ? "01" : "02";
                orgId = owner == null ? null : owner.toString();
            }
            if (!"01".equals(loginUserType)) {
                Map<String, Object> member = orgId == null ? null : OrgModule.member(orgId, user.get("userId"));
                if (member == null || !"01".equals(member.get("auditStatus"))) {
                    throw new Backend.Fail("1", "您不是该单位成员");
                }
            }
            request.put("status", "01");
            request.put("userId", user.get("userId"));
            request.put("loginUserType", loginUserType);
            request.put("orgId", "01".equals(loginUserType) ? null : orgId);
            request.put("verifyId", verifyId);
            request.put("caType", call.field("caType"));
            request.put("caOrgType", call.field("caOrgType"));
            request.put("algorithmType", call.field("algorithmType"));
            return null;
        });
        Backend.route("ctepapp/scan/submitVerification", call -> {
            call.user();
            Map<String, Object> request = request(call);
            request.put("status", "02");
            request.put("exitReason", call.field("reason"));
            return null;
        });
        Backend.route("ctepapp/scan/getExitNotice", call -> {
            call.user();
            return request(call).get("exitNotice");
        });
    }

    static void clear() {
        requests.clear();
        signServices.clear();
    }

    /**
     * The platform's side: a new request of the type, shown as a QR code whose text is returned
     * (and is the request's qrLink).
     */
    public static String issue(String qrCodeType, String platformCode, String platformName, String requiredCACert) {
        synchronized (Store.class) {
            Map<String, Object> request = new LinkedHashMap<>();
            String qrLink = "qr:" + UUID.randomUUID();
            request.put("qrLink", qrLink);
            request.put("pId", Store.nextId());
            request.put("tId", UUID.randomUUID().toString());
            request.put("QRCodeType", qrCodeType);
            request.put("platformCode", platformCode);
            request.put("platformName", platformName);
            request.put("toolCode", platformCode);
            request.put("requiredCACert", requiredCACert);
            request.put("status", "00");
            requests.put(qrLink, request);
            return qrLink;
        }
    }

    /** Whether the operator's certificate of that type works on the platform. */
    private static boolean supports(Object caOrgType, Object platformCode) {
        for (Map<String, Object> entry : CertModule.catalog) {
            if (entry.get("caOrgType").equals(caOrgType) && entry.get("platforms") instanceof List) {
                for (Object platform : (List<?>) entry.get("platforms")) {
                    if (platform instanceof Map && ((Map<?, ?>) platform).get("platformCode").equals(platformCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean granted(Object orgId, Object caOrgType, Object userId) {
        for (Map<String, Object> application : CertModule.applications) {
            if (orgId.equals(application.get("orgId")) && caOrgType.equals(application.get("caOrgType"))
                    && userId.equals(application.get("userId")) && "01".equals(application.get("auditStatus"))) {
                return true;
            }
        }
        return false;
    }

    /** The request the call names by pId and tId. */
    private static Map<String, Object> request(Backend.Call call) {
        for (Map<String, Object> request : requests.values()) {
            if (request.get("pId").equals(call.field("pId")) && request.get("tId").equals(call.field("tId"))) {
                return request;
            }
        }
        throw new Backend.Fail("1", "二维码已失效，请刷新后重新扫码");
    }
}
