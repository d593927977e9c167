#!/usr/bin/env python3
# Stand-in for the app's servers, run on this machine's loopback: the platform API
# (POST /platformapi, operation in `act`), the point service (POST /ifNNNN.do, XML <RESPONSE>),
# the static content hosts (icons, line order, my-station list, timetables, trainop.xml, banner),
# the marketing-cloud bridge (/informationList, /register_info_for_app), the campaign endpoints
# used by the SDK stand-in (/campaign/...) and the push-registration API (/api/...).
# Python 3 standard library only. State comes from seed.json and from what the app sends.
import argparse, io, json, os, random, re, signal, threading, time, uuid, zipfile
from datetime import datetime, timedelta
from email import policy
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse
from xml.sax.saxutils import escape

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(os.path.dirname(HERE))
LOCK = threading.RLock()
os.environ["TZ"] = "Asia/Tokyo"  # the service's clock: dates and times are Japan's, as the app reads them
time.tzset()
S = {}  # the state: the seed, changed by the calls


def now():
    return datetime.now()


def ymd(d=None):
    return (d or now()).strftime("%Y%m%d")


def stamp():
    return now().strftime("%Y-%m-%d %H:%M:%S")


def num(v, default=0):
    try:
        return int(str(v).strip())
    except (TypeError, ValueError):
        return default


# ---------------------------------------------------------------- XML / JSON output

def to_xml(tag, value):
    """dict -> nested elements, list -> the same tag repeated (inline lists), None -> left out."""
    if value is None:
        return ""
    if isinstance(value, list):
        return "".join(to_xml(tag, v) for v in value)
    if isinstance(value, dict):
        return "<%s>%s</%s>" % (tag, "".join(to_xml(k, v) for k, v in value.items()), tag)
    if isinstance(value, bool):
        value = "1" if value else "0"
    return "<%s>%s</%s>" % (tag, escape(str(value)), tag)


def xml_doc(root, body, attrs=None):
    a = "".join(' %s="%s"' % (k, escape(str(v), {'"': "&quot;"})) for k, v in (attrs or {}).items() if v is not None)
    inner = "".join(to_xml(k, v) for k, v in body.items())
    return '<?xml version="1.0" encoding="UTF-8"?>\n<%s%s>%s</%s>' % (root, a, inner, root)


# ---------------------------------------------------------------- members, ledgers

def member_by_id(x):
    """A member by member number, login id, or the number of one of its cards (the manage code)."""
    if not x:
        return None
    for m in S["members"]:
        if x in (m["member_no"], m.get("login_id")) or any(c["card_no"] == x for c in m["cards"]):
            return m
    return None


def app_card(m):
    return next((c for c in m["cards"] if c["card_kbn"] == "0201"), None)


def point_lots(m):
    """Normal balance and the remaining limited-period lots (FIFO by expiry), expired ones dropped."""
    today = ymd()
    normal = sum(e.get("add", 0) - e.get("use", 0) for e in m["points"] if not e.get("limited"))
    lots = sorted(([e["expires"], e.get("add", 0), e.get("shop", "")] for e in m["points"]
                   if e.get("limited") and e.get("add")), key=lambda l: l[0])
    used = sum(e.get("use", 0) for e in m["points"] if e.get("limited"))
    for lot in lots:
        take = min(lot[1], used)
        lot[1] -= take
        used -= take
    return normal, [l for l in lots if l[1] > 0 and l[0] >= today]


def point_balance(m):
    normal, lots = point_lots(m)
    limited = sum(l[1] for l in lots)
    return normal + limited, limited


def mile_lots(m):
    """Remaining boarding miles per earning year (FIFO, oldest first), expired ones dropped."""
    today = ymd()
    lots = {}
    for e in m["miles"]:
        if e.get("add"):
            lot = lots.setdefault(e["year"], [e["year"], 0, e["expires"]])
            lot[1] += e["add"]
    lots = sorted(lots.values())
    used = sum(e.get("use", 0) for e in m["miles"])
    for lot in lots:
        take = min(lot[1], used)
        lot[1] -= take
        used -= take
    return [l for l in lots if l[1] > 0 and l[2] >= today]


def mile_balance(m):
    return sum(l[1] for l in mile_lots(m))


def rank_row(name):
    return next((r for r in S["ranks"] if r["name"] == name), S["ranks"][0])


def period_amount(m):
    y = now().strftime("%Y")
    return sum(e.get("amount", 0) for e in m["points"] if e["date"].startswith(y))


def next_seq(key):
    S["seq"][key] = S["seq"].get(key, 0) + 1
    return S["seq"][key]


# ---------------------------------------------------------------- point service (/ifNNNN.do)

OK_PI = {"SYORI_STS": "000", "SYOSAI_CD": "0000"}


def pi_err(code, item=None, detail="0001"):
    return {"SYORI_STS": code, "SYOSAI_CD": detail, "ERR_KOMOKU_MEI": item}


def pi_auth(f, key="KAIIN_NO", pw=True):
    """The member for a call, or an error reply: 001 unknown member, 002 wrong password."""
    m = member_by_id(f.get(key, ""))
    if m is None:
        return None, pi_err("001", key)
    if pw and f.get("NINSYO_PASSWD") != m["password"]:
        return None, pi_err("002", "NINSYO_PASSWD")
    return m, None


def pi_history(rows, f, mapper):
    lo = f.get("TORIHIKI_BI_FROM", "00000000") + f.get("TORIHIKI_TIME_FROM", "000000")
    hi = f.get("TORIHIKI_BI_TO", "99999999") + f.get("TORIHIKI_TIME_TO", "235959")
    rows = [e for e in rows if lo <= e["date"] + e.get("time", "000000") <= hi]
    rows.sort(key=lambda e: e["date"] + e.get("time", ""), reverse=f.get("SORT_JOKEN", "1") == "1")
    per, page = max(num(f.get("KENSU"), 100), 1), max(num(f.get("PAGE_NUM"), 1), 1)
    return len(rows), [mapper(e) for e in rows[(page - 1) * per: page * per]]


def if0160(f):  # login
    m = next((m for m in S["members"] if m["login_id"] == f.get("NINSYO_ID")), None)
    if m is None:
        return pi_err("001", "NINSYO_ID")
    if f.get("NINSYO_PASSWD") != m["password"]:
        return pi_err("002", "NINSYO_PASSWD")
    m.setdefault("first_login_date", now().strftime("%Y%m%d"))
    code = "000"
    if not m.get("sms_tel"):
        code = "131"
    elif "*" not in m.setdefault("auth_cids", []) and f.get("CID", "") not in m["auth_cids"]:
        code = "130"
    c = app_card(m)
    return {"SYORI_STS": code, "SYOSAI_CD": "0000", "CARD_NO": c and c["card_no"], "KAIIN_NO": m["member_no"],
            "KAIIN_NAME": m["name"], "KMT3G_ID": "10079551", "KMT2G_ID": "10079551", "KMTG_ID": "10079551",
            "KMT_ID": "10079560"}


def barcode(f, with_code):
    m, e = pi_auth(f)
    if e:
        return e
    c = app_card(m)
    if c is None:
        return pi_err("031", "KAIIN_NO")
    tok = "2%011d" % random.SystemRandom().randint(0, 10 ** 11 - 1)  # 12 digits: the app draws EAN-13 with its check digit
    m["qr_token"] = tok
    r = dict(OK_PI, QR_TOKEN=tok, YUKO_SYURYO_NITIJI=(now() + timedelta(minutes=5)).strftime("%Y%m%d%H%M%S"),
             CARD_NO=c["card_no"])
    if with_code:
        r["BAR_CODE"] = c["card_no"]
    return r


def if0000(f):  # point balance
    m, e = pi_auth(f)
    if e:
        return e
    total, limited = point_balance(m)
    c = app_card(m) or m["cards"][0]
    return dict(OK_PI, CARD_NO=c["card_no"], KAIIN_NO=m["member_no"], CARD_STS=c.get("status", "0"),
                KAIIN_STS="0", KOZA_STS="0", KAIIN_CATEGORY="01", KAIIN_RANK=m["rank"], KAIIN_SBT="01",
                ZNDK=total, KIKAN_ZNDK=limited)


def if0190(f):  # limited-period points by expiry
    m, e = pi_auth(f)
    if e:
        return e
    _, lots = point_lots(m)
    by_day = {}
    for exp, left, shop in lots:
        by_day.setdefault((exp, shop), 0)
        by_day[(exp, shop)] += left
    return dict(OK_PI, KIKAN_PT_ZNDK_INF=[{"RIYO_KMT_NAME": s or S["merchant_name"], "KIKAN_PT_ZNDK": v,
                                           "KIKAN_PT_SYURYO_BI": d} for (d, s), v in sorted(by_day.items())])


def if0400(f):  # point history
    m, e = pi_auth(f)
    if e:
        return e
    c = app_card(m) or m["cards"][0]

    def row(x):
        lim = x.get("limited")
        return {"TUKA_ID": "00000001", "TUKA_MEI": "ポイント", "URIAGE_NO": x.get("slip"), "KMT_MEI": x.get("shop", ""),
                "KMT_ID": "10079560", "TORIHIKI_KBN": "0" if x.get("add") else "1", "DENPYO_NO": x.get("denpyo", x.get("slip")),
                "TORIHIKI_BI": x["date"], "TORIHIKI_TIME": x.get("time", "000000"),
                "TORIHIKI_KINGAKU": x.get("amount", 0), "FUYO_PT": x.get("add", 0), "RIYO_PT": x.get("use", 0),
                "TUJO_FUYO_PT": 0 if lim else x.get("add", 0), "KIKAN_FUYO_PT": x.get("add", 0) if lim else 0,
                "TUJO_RIYO_PT": 0 if lim else x.get("use", 0), "KIKAN_RIYO_PT": x.get("use", 0) if lim else 0,
                "KIKAN_PT_SYURYO_BI": x.get("expires"), "JIYU_CD": x.get("reason", "01"),
                "PT_SHUKEI_KBN": x.get("kind", "01"), "SOUSA_CONTENT": x.get("op", ("06" if lim else "01") if x.get("add") else "10"),
                "UKETUKE_NO": x.get("reception"),
                "CARD_KBN": x.get("card_kbn", "0201")}
    n, rows = pi_history(m["points"], f, row)
    return dict(OK_PI, CARD_NO=c["card_no"], CARD_KBN=c["card_kbn"], KAIIN_NO=m["member_no"], RIREKI_KENSU=n,
                PAGE_NUM=f.get("PAGE_NUM", "1"), PT_RIREKI=rows)


def if1014(f):  # mile history
    m, e = pi_auth(f)
    if e:
        return e

    def row(x):
        return {"URIAGE_NO": x.get("slip"), "PT_KAKUTOKU_NENDO": x.get("year"),
                "TORIHIKI_KBN": "0" if x.get("add") else "1", "DENPYO_NO": x.get("denpyo", x.get("slip")),
                "TORIHIKI_BI": x["date"], "TORIHIKI_TIME": x.get("time", "000000"),
                "TORIHIKI_KINGAKU": x.get("amount", 0), "FUYO_PT": x.get("add", 0), "RIYO_PT": x.get("use", 0),
                "JIYU_CD": x.get("reason", "01"), "JIYU_DET_CD": x.get("reason_det", ""),
                "BIKO1": x.get("note"), "INCENTIVE_NAME": x.get("note"), "JOSYA_PT_KBN": x.get("kind", "01")}
    n, rows = pi_history(m["miles"], f, row)
    return dict(OK_PI, KAIIN_NO=m["member_no"], RIREKI_KENSU=n, PAGE_NUM=f.get("PAGE_NUM", "1"), PT_RIREKI=rows)


def if1012(f):  # mile balance
    m, e = pi_auth(f)
    if e:
        return e
    lots = mile_lots(m)
    return dict(OK_PI, KAIIN_NO=m["member_no"], KAIIN_STS="0", KOZA_STS="0", KAIIN_CATEGORY="01",
                KAIIN_RANK=m["rank"], KAIIN_SBT="01", JOSYA_PT_ZNDK=sum(l[1] for l in lots),
                JOSYA_PT_INFO=[{"JOSYA_PT_KAKUTOKU_NENDO": y, "JOSYA_PT_ZNDK": v, "JOSYA_PT_YUKO_KIGEN": x}
                               for y, v, x in lots])


def if1018(f):  # exchange rate (member number only)
    m, e = pi_auth(f, pw=False)
    if e:
        return e
    r = rank_row(m["rank"])
    return dict(OK_PI, KAIIN_NO=m["member_no"], RANK=r["name"], RATE=r["rate"])


def if1013(f):  # use miles: to points (JIYU_DET_CD 6002) or a PASMO charge (6001)
    m, e = pi_auth(f)
    if e:
        return e
    use = num(f.get("RIYO_PT"), -1)
    if use <= 0:
        return pi_err("050", "RIYO_PT")
    if use > mile_balance(m):
        return pi_err("010", "RIYO_PT")
    det = f.get("JIYU_DET_CD", "")
    if det not in ("6001", "6002"):
        return pi_err("050", "JIYU_DET_CD")
    slip = "U%010d" % next_seq("slip")
    d, t = f.get("TORIHIKI_BI") or ymd(), f.get("TORIHIKI_TIME") or now().strftime("%H%M%S")
    m["miles"].append({"date": d, "time": t, "use": use, "slip": slip, "denpyo": f.get("DENPYO_NO"), "reason": f.get("JIYU_CD", "10"),
                       "reason_det": det, "note": "ポイント交換" if det == "6002" else "PASMOチャージ"})
    expires = None
    if det == "6002":
        pts = use * rank_row(m["rank"])["rate"] // 100
        m["points"].append({"date": d, "time": t, "add": pts, "slip": slip, "reason": "10", "op": "10", "reception": slip,
                            "note": "乗車ポイント交換", "shop": S["merchant_name"]})
    return dict(OK_PI, URIAGE_NO=slip, RIYO_PT=use, ZNDK=mile_balance(m), CKN_PT_YUKO_KIGEN=expires)


def if1036(f):  # rank: this year's (RANK = code, the index in seed ranks) and the one earned toward next year
    m, e = pi_auth(f)
    if e:
        return e
    total = period_amount(m)
    ranks = S["ranks"]
    cur = rank_row(m["rank"])
    got = max((r for r in ranks if r["min"] <= total), key=lambda r: r["min"])
    nxt = next((r for r in ranks if r["min"] > total), None)
    y = now().strftime("%Y")
    base = {"KOZA_NO": m["member_no"], "KMT_ID": "10079560", "KMT_MEI": S["merchant_name"],
            "HYOJI_KMT_NAME": S["merchant_name"], "TUKA_ID": "00000001", "PT_NAME": "ポイント", "HANTEI_KIKAN": y}
    given = sum(x.get("add", 0) for x in m["points"] if x["date"].startswith(y))
    this_year = dict(base, TEKIYO_KAISI_BI=y + "0101", TEKIYO_SYURYO_BI=y + "1231", RANK=str(ranks.index(cur)))
    # toward next year: NEXT_RANK_POINT counts 1 point a 100 yen still to spend, WARIAI is the % reached
    next_year = dict(base, TEKIYO_KAISI_BI=str(int(y) + 1) + "0101", TEKIYO_SYURYO_BI="99991231",
                     RANK=str(ranks.index(got)), SOU_TORIHIKI_KINGAKU=total, SOU_FUYO_PT=given,
                     NEXT_RANK_KINGAKU=(nxt["min"] - total) if nxt else 0,
                     NEXT_RANK_POINT=-(-(nxt["min"] - total) // 100) if nxt else 0,
                     NEXT_RANK_WARIAI=total * 100 // nxt["min"] if nxt else 100,
                     NEXT_RANK_WARIAI_POINT=(nxt["rate"] - got["rate"]) if nxt else 0)
    return dict(OK_PI, RANK_INF=[this_year, next_year])


def if0170(f):  # owned cards
    m, e = pi_auth(f)
    if e:
        return e
    return dict(OK_PI, CARD_JOUHOU=[{
        "CARD_NO": c["card_no"], "KAIIN_NO": m["member_no"], "KAIIN_NAME": m["name"], "CARD_KBN": c["card_kbn"],
        "CARD_NAME": c.get("name", ""), "CARD_TYPE": c.get("type", "01"), "CARD_STS": c.get("status", "0"),
        "SYOHIN_TYPE": c.get("shohin_type", "01"), "CARD_YUKO_KIGEN": c.get("valid_until", "20991231"),
        "SYOKAI_TORIHIKI_BI": c.get("since", ""), "OYA_CARD_NO": c.get("oya_card_no", c["card_no"])}
        for c in m["cards"]])


def if0100(f):  # member info: balances per currency
    m, e = pi_auth(f)
    if e:
        return e
    _, limited = point_balance(m)
    normal, lots = point_lots(m)  # ZNDK is the normal balance: the app adds KIKAN_ZNDK to it
    last = max((x["date"] for x in m["points"] if x.get("add") and not x.get("limited")), default=ymd())
    return dict(OK_PI, TUKA_JOUHOU=[{"TUKA_ID": "00000001", "ZNDK": normal, "KIKAN_ZNDK": limited,
                                     "PT_YUKO_KIGEN": str(int(last[:4]) + 1) + "1231",
                                     "ZENKI_KIKAN_PT": lots[0][1] if lots else 0,
                                     "ZENKI_KIKAN_PT_SYURYO_BI": lots[0][0] if lots else None}])


def if1027(f):  # member number by card
    m = member_by_id(f.get("CARD_NO", ""))
    if m is None:
        return pi_err("029", "CARD_NO")
    if f.get("NINSYO_PASSWD") != m["password"]:
        return pi_err("002", "NINSYO_PASSWD")
    return dict(OK_PI, KAIIN_NO=m["member_no"])


def if0140(f):  # attach / detach a card (app card at login, PASMO)
    m, e = pi_auth(f, key="HIMODUKESAKI_KAIIN_NO")
    if e:
        return e
    kbn, card, mode = f.get("HIMODUKE_CARD_KBN", "0201"), f.get("HIMODUKE_CARD_NO", ""), f.get("HIMODUKE_KBN", "1")
    if kbn == "0201":  # the app card: issued once per member
        c = app_card(m)
        if c is None:
            no = "9000000000100001"
            while member_by_id(no):
                no = "9%015d" % (100000 + next_seq("card"))
            c = {"card_no": no, "card_kbn": "0201", "name": "アプリカード",
                 "status": "0", "since": ymd()}
            m["cards"].append(c)
        return dict(OK_PI, CARD_NO=c["card_no"], KAIIN_NO=m["member_no"])
    if mode == "2":
        ids = set(x for x in card.split(",") if x)
        hit = [c for c in m["cards"] if c["card_no"] in ids and c["card_kbn"] == kbn]
        if not hit:
            return pi_err("031", "HIMODUKE_CARD_NO")
        m["cards"] = [c for c in m["cards"] if c not in hit]
        return dict(OK_PI, CARD_NO=card, KAIIN_NO=m["member_no"])
    if not re.fullmatch(r"PB[0-9A-F]{15}", card):  # "PB" and the 15 characters of the card's id
        return pi_err("110", "HIMODUKE_CARD_NO")
    if card not in S.get("pasmo_cards", []):  # no such PASMO issued
        return pi_err("031", "HIMODUKE_CARD_NO")
    owner = member_by_id(card)
    if owner is m:
        return pi_err("087", "HIMODUKE_CARD_NO")
    if owner is not None:
        return pi_err("085", "HIMODUKE_CARD_NO")
    m["cards"].append({"card_no": card, "card_kbn": kbn, "name": "PASMO", "status": "0", "since": ymd()})
    return dict(OK_PI, CARD_NO=card, KAIIN_NO=m["member_no"])


def if1035(f):  # merge a plastic point card into the member (target = manage code / app card)
    m = member_by_id(f.get("TOUGOUSAKI_CARD_NO", ""))
    if m is None:
        return pi_err("001", "TOUGOUSAKI_CARD_NO")
    if f.get("NINSYO_PASSWD") != m["password"]:
        return pi_err("002", "NINSYO_PASSWD")
    src = f.get("TOUGOUMOTO_CARD_NO", "")
    owner = member_by_id(src)
    if owner is m:
        return pi_err("109", "TOUGOUMOTO_CARD_NO")
    if owner is not None:
        return pi_err("087", "TOUGOUMOTO_CARD_NO")
    loose = next((c for c in S["loose_cards"] if c["card_no"] == src), None)
    if loose is None:
        return pi_err("029", "TOUGOUMOTO_CARD_NO")
    S["loose_cards"].remove(loose)
    m["cards"].append({"card_no": src, "card_kbn": loose.get("card_kbn", "0101"), "name": loose.get("name", ""),
                       "status": "0", "since": ymd(), "type": loose.get("type", "01"),
                       "shohin_type": loose.get("shohin_type", "01")})
    if loose.get("points"):
        m["points"].append({"date": ymd(), "time": now().strftime("%H%M%S"), "add": loose["points"],
                            "note": "カード統合", "reason": "20", "shop": S["merchant_name"]})
    return dict(OK_PI, KAIIN_NO=m["member_no"])


def if1017(f):  # parameter inquiry
    key = "/".join(f.get(k, "") for k in ("SUB_SYSTEM_ID", "CATEGORY", "PARAMETER_NAME"))
    if key not in S["parameters"]:
        return pi_err("050", "PARAMETER_NAME")
    return dict(OK_PI, SUB_SYSTEM_ID=f.get("SUB_SYSTEM_ID"), CATEGORY=f.get("CATEGORY"),
                PARAMETER_NAME=f.get("PARAMETER_NAME"), PARAMETER_TI=S["parameters"][key])


def if2012(f):  # issue an SMS code: random, printed on the console
    m, e = pi_auth(f)
    if e:
        return e
    tel = f.get("SMS_NINSYO_TEL", "") or m.get("sms_tel", "")  # none sent: the registered number (status 130)
    if not re.fullmatch(r"0\d{9,10}", tel):
        return pi_err("050", "SMS_NINSYO_TEL")
    code = "%06d" % random.SystemRandom().randint(0, 999999)
    until = now() + timedelta(minutes=S["sms_code_minutes"])
    m["sms"] = {"code": code, "tel": tel, "until": until.strftime("%Y%m%d%H%M%S"), "ok": False}
    print("SMS to %s for member %s: code %s (valid until %s)" % (tel, m["member_no"], code, until.strftime("%H:%M:%S")),
          flush=True)
    return dict(OK_PI, KAIIN_NO=m["member_no"], NINSYO_CD_YUKO_NITIJI=m["sms"]["until"])


def check_sms(m, code):
    s = m.get("sms")
    if not s or s["code"] != code:
        return pi_err("132", "NINSYO_CD")
    if now().strftime("%Y%m%d%H%M%S") > s["until"]:
        return pi_err("133", "NINSYO_CD")
    return None


def if2011(f):  # check an SMS code
    m, e = pi_auth(f, pw=False)
    if e:
        return e
    e = check_sms(m, f.get("NINSYO_CD", ""))
    if e:
        return e
    m["sms"]["ok"] = True
    m.setdefault("auth_cids", []).append(f.get("CID", ""))  # this device is now confirmed (no more 130)
    return dict(OK_PI, KAIIN_NO=m["member_no"], CID=f.get("CID"))


def if2013(f):  # SMS auth info: SYORI_KBN 1 = register the checked phone, 2 = look it up
    m, e = pi_auth(f)
    if e:
        return e
    if f.get("SYORI_KBN") == "1":
        e = check_sms(m, f.get("NINSYO_CD", ""))
        if e:
            return e
        m["sms_tel"] = m["sms"]["tel"]
        m.setdefault("auth_cids", []).append(f.get("CID", ""))
        m.pop("sms")
    elif f.get("SYORI_KBN") != "2":
        return pi_err("050", "SYORI_KBN")
    if not m.get("sms_tel"):
        return pi_err("131", "SMS_NINSYO_TEL")
    return dict(OK_PI, KAIIN_NO=m["member_no"], SMS_NINSYO_TEL=m["sms_tel"])


def if1022(f):  # phone-call authentication: start a transaction
    m, e = pi_auth(f)
    if e:
        return e
    tel = f.get("SMS_TELNO", "")
    if not re.fullmatch(r"0\d{9,10}", tel):
        return pi_err("136", "SMS_TELNO")
    tran = uuid.uuid4().hex[:16]
    S["calls"][tran] = {"member": m["member_no"], "tel": tel, "cid": f.get("CID", ""), "at": time.time()}
    print("Phone auth %s: member %s must call %s from %s; done after %ss" % (
        tran, m["member_no"], S["call_auth_tel"], tel, S["call_auth_seconds"]), flush=True)
    return dict(OK_PI, TRAN_ID=tran, AUTH_TELNO=S["call_auth_tel"])


def if1025(f):  # phone-call authentication: status
    m, e = pi_auth(f)
    if e:
        return e
    c = S["calls"].get(f.get("TRAN_ID", ""))
    if c is None:
        return pi_err("137", "TRAN_ID")
    if c["member"] != m["member_no"] or c["tel"] != f.get("SMS_TELNO"):
        return pi_err("140", "SMS_TELNO")
    if time.time() - c["at"] < S["call_auth_seconds"]:
        return pi_err("139", "TRAN_ID")
    m["sms_tel"] = c["tel"]
    m.setdefault("auth_cids", []).append(f.get("CID", c["cid"]))
    return dict(OK_PI, KAIIN_NO=m["member_no"])


PI = {"if0160": if0160, "if1031": lambda f: barcode(f, False), "if1002": lambda f: barcode(f, True),
      "if0000": if0000, "if0190": if0190, "if0400": if0400, "if1014": if1014, "if1012": if1012, "if1018": if1018,
      "if1013": if1013, "if1036": if1036, "if0170": if0170, "if0100": if0100, "if1027": if1027, "if0140": if0140,
      "if1035": if1035, "if1017": if1017, "if2012": if2012, "if2011": if2011, "if2013": if2013, "if1022": if1022,
      "if1025": if1025}


# ---------------------------------------------------------------- platform API (POST /platformapi)

class Ng(Exception):
    def __init__(self, code, msg):
        Exception.__init__(self, msg)
        self.code, self.msg = code, msg


def mb_member(f, required=True):
    m = member_by_id(f.get("a_manage_code") or f.get("n_kaiin_no") or "")
    if m is None and required:
        raise Ng("E0101", "member not found")
    return m


def ids_of(f, key):
    v = f.get(key, [])
    vals = v if isinstance(v, list) else [v]
    return [x for s in vals for x in str(s).split(",") if x]


def page(rows, f):
    off, lim = num(f.get("n_offset"), 0), num(f.get("n_limit"), 0)
    return rows[off: off + lim] if lim else rows[off:]


def active(x):
    t = ymd()
    start = (x.get("release_day") or x.get("release_date") or x.get("start") or "0").replace("-", "").replace("/", "")[:8]
    end = (x.get("close_day") or x.get("close_date") or x.get("end") or "99999999").replace("-", "").replace("/", "")[:8]
    return start <= t <= end


def mstate(m, key, default):
    return S["member_state"].setdefault(m["member_no"], {}).setdefault(key, default)


def a_version(f):
    c = S["common_resource"]
    upd = any(f.get(k) not in (None, "", c[v]) for k, v in (("a_zip_file_version", "zip_file_version"),
              ("a_setting_version", "setting_version"), ("a_literal_version", "literal_version")))
    return {"status": S["version"]["status"], "latest_version": S["version"]["latest_version"],
            "common_resource_update": "1" if upd else "0"}


def asset_json(name, version, modules=None):
    """A settings/literal file as the app ships it (src/main/assets), carrying the seed's version
    and the module settings changed through /_admin."""
    with open(os.path.join(ROOT, "src", "main", "assets", name), encoding="utf-8") as fh:
        d = json.load(fh)
    d["version"] = version
    for k, v in (modules or {}).items():
        d["modules"].setdefault(k, {}).update(v)
    return json.dumps(d, ensure_ascii=False)


def a_get_common_resource(f, host):
    c = S["common_resource"]
    return {"zip_file_version": c["zip_file_version"],
            "zip_file_update": "1" if f.get("a_zip_file_version") != c["zip_file_version"] else "0",
            "zip_file_url": "http://%s/common_resource/html.zip" % host,
            "setting_version": c["setting_version"],
            "setting_update": "1" if f.get("a_setting_version") != c["setting_version"] else "0",
            "setting_file": asset_json("module_setting.json", c["setting_version"], S.get("module_setting")),
            "literal_version": c["literal_version"],
            "literal_update": "1" if f.get("a_literal_version") != c["literal_version"] else "0",
            "literal_file": asset_json("literal.json", c["literal_version"])}


def a_member_info_multi_list(f):
    """The multi-select values last sent with member_info (zh_multi_select: JSON text, key -> value)."""
    attrs = S["member_attributes"].get(f.get("a_install_id"), {})
    return {"member_info_multi": attrs.get("zh_multi_select")}


def a_member_info(f):
    for key in {f.get("a_manage_code"), f.get("a_install_id")} - {None, ""}:
        attrs = S["member_attributes"].setdefault(key, {})
        for k, v in f.items():
            if k.startswith(("zh_", "n_gender", "n_birth", "n_blood", "n_job", "a_zip", "n_prefecture",
                             "a_municipality", "n_brand", "a_uuid", "tobu_route")) and v not in (None, ""):
                attrs[k] = v
    return {}


def a_commercial(f):
    """The first open commercial as cm_id, cm_text, cm_image, cm_link (none open: no elements)."""
    rows = [c for c in S["commercials"] if active(c) and f.get("n_override_id") in (None, "", str(c.get("override_id", "")))]
    return {k: rows[0].get(k) for k in ("cm_id", "cm_text", "cm_image", "cm_link")} if rows else {}


def a_view_click_cm(f):
    """p = view / click: counted per commercial."""
    cid = f.get("n_cm_id")
    c = next((c for c in S["commercials"] if str(c["cm_id"]) == cid), None)
    if c is None:
        raise Ng("E0201", "commercial not found")
    k = "%s_count" % (f.get("p") or "click")
    c[k] = c.get(k, 0) + 1
    return {}


def a_coupon_view_dl_inc(f):
    """p = view / dl for a shop's coupon (n_coupon_id); a download answers the coupon's cipher_code."""
    s = next((s for s in S["shops"] if s.get("coupon_id") and str(s["coupon_id"]) == f.get("n_coupon_id")), None)
    if s is None or not active({"start": s.get("coupon_from"), "end": s.get("coupon_to")}):
        raise Ng("E0901", "no coupon or expired")
    k = "%s_count" % (f.get("p") or "view")
    s[k] = s.get(k, 0) + 1
    if f.get("p") != "dl":
        return {}
    codes = S["member_attributes"].setdefault(f.get("a_install_id"), {}).setdefault("cipher_codes", {})
    code = codes.setdefault(str(s["coupon_id"]), uuid.uuid4().hex.upper())
    return {"cipher_code": code}


def benefit_rows(f, m):
    cats = set(ids_of(f, "arn_category_ids") + ids_of(f, "n_category_id"))
    word = f.get("zh_searchword") or ""
    shops = set(ids_of(f, "ara_search_shop_ids") + ids_of(f, "a_shop_id"))
    only = f.get("n_benefit_id")
    rows = []
    for b in S["benefits"]:
        mine = [str(b["category_id"])] + [str(x) for x in b.get("category_ids", [])]  # category_ids: further categories
        if not active(b) or (cats and not cats & set(mine)) or (word and word not in b["benefit_title"] + b.get("benefit_text", "")):
            continue
        if (shops and b.get("shop_id") not in shops) or (only and str(b["shop_account_benefit_id"]) != only):
            continue
        if f.get("n_benefit_type") and str(b.get("benefit_type")) != f.get("n_benefit_type"):
            continue
        if b.get("members") and (m is None or m["member_no"] not in b["members"]):
            continue
        cat = next((c for c in S["benefit_categories"] if c["category_id"] == str(b["category_id"])), {})
        more = [c for c in S["benefit_categories"] if c["category_id"] in mine]
        rows.append(dict({k: v for k, v in b.items() if k not in ("members", "category_ids")}, category_name=cat.get("category_name"),
                         category_order=cat.get("category_order"),
                         category=more or None,
                         is_read="1" if m and b["shop_account_benefit_id"] in mstate(m, "benefit_read", []) else "0"))
    return page(rows, f)


def a_benefits(f):
    since = f.get("n_last_check_date") or ""  # BadgeUpdater: only notices released after its last look
    return {"benefit": [b for b in benefit_rows(f, mb_member(f, False)) if (b.get("release_day") or "") > since]}


def a_benefit_view_inc(f):
    m = mb_member(f, False)
    bid = num(f.get("n_benefit_id"))
    b = next((b for b in S["benefits"] if b["shop_account_benefit_id"] == bid), None)
    if b is None:
        raise Ng("E0301", "benefit not found")
    b["view_count"] = b.get("view_count", 0) + 1
    if m and bid not in mstate(m, "benefit_read", []):
        mstate(m, "benefit_read", []).append(bid)
    return {}


def a_benefit_categories(f):
    """The categories of the open general benefits (those of individual benefits the app asks for apart)."""
    used = {str(x) for b in S["benefits"] if active(b) and str(b.get("benefit_type")) != "2"
            for x in [b["category_id"]] + b.get("category_ids", [])}
    return {"benefit": [c for c in S["benefit_categories"] if c["category_id"] in used]}


def a_categories(kind):
    return lambda f: {"benefit": S[kind]}


def coupon_cats(c):
    """A coupon's categories: category_id, then any more in category_ids (e.g. the app's campaign category)."""
    return [str(c.get("category_id"))] + [str(x) for x in c.get("category_ids", [])]


def coupon_view(c, m):
    every = [d for d in S["downloads"] if d["coupon_id"] == c["common_coupon_id"]]  # max_sheet counts all members' sheets
    dl = [d for d in every if m and d["member"] == m["member_no"]]
    last = dl[-1] if dl else None
    cats = [x for i in coupon_cats(c) for x in S["coupon_categories"] if x["category_id"] == i]
    cat = cats[0] if cats else {}
    return dict({k: v for k, v in c.items() if k not in ("exchange_code", "members", "publish", "category_ids")},
                download_count=len(every), exchange_count=sum(1 for d in every if d["used"]),
                expire_limit=c.get("expire_limit") or c.get("close_date"),
                common_coupon_download_id=last and last["id"], is_active="0" if last and last["used"] else "1",
                common_coupon_exchange_id=last and last["used"] and last["id"] or None,
                common_coupon_exchange_created=last and last.get("used_at"), category=cats or None,
                category_name=cat.get("category_name"), category_order=cat.get("category_order"))


def coupon_rows(f, m):
    cats = set(ids_of(f, "arn_category_ids"))
    excl = set(ids_of(f, "arn_exclude_coupon_type"))
    shops = set(ids_of(f, "a_shop_id"))
    word = f.get("zh_searchword") or ""
    only = f.get("n_common_coupon_id")
    got = set(mstate(m, "published", [])) if m else set()
    rows = []
    for c in S["coupons"]:
        if not active(c) or (cats and not cats & set(coupon_cats(c))) or str(c["coupon_type"]) in excl:
            continue
        if (only and only != "0" and str(c["common_coupon_id"]) != only) or (word and word not in c["common_coupon_title"]):
            continue
        if shops and not shops & set(s["shop_id"] for s in c.get("publish_shop", [])):
            continue
        if c.get("publish") and c["common_coupon_id"] not in got:
            continue
        rows.append(coupon_view(c, m))
    return page(rows, f)


def a_coupons(f):
    return {"common_coupon": coupon_rows(f, mb_member(f, False))}


def a_coupon_count(f):
    return {"count": len(coupon_rows(f, mb_member(f, False)))}


def a_download_common_coupon(f):
    m = mb_member(f)
    c = next((c for c in S["coupons"] if str(c["common_coupon_id"]) == f.get("n_common_coupon_id")), None)
    if c is None:
        return {"result": "DCC999"}
    if not active(c):
        return {"result": "DCC102"}
    mine = [d for d in S["downloads"] if d["coupon_id"] == c["common_coupon_id"] and d["member"] == m["member_no"]]
    if mine and not mine[-1]["used"]:
        return {"result": "DCC100", "common_coupon_download_id": mine[-1]["id"], "common_coupon": coupon_view(c, m)}
    if c.get("max_sheet") and sum(1 for d in S["downloads"] if d["coupon_id"] == c["common_coupon_id"]) >= int(c["max_sheet"]):
        return {"result": "DCC101"}
    d = {"id": next_seq("download"), "coupon_id": c["common_coupon_id"], "member": m["member_no"], "used": False,
         "at": stamp()}
    S["downloads"].append(d)
    return {"result": "DCC000", "common_coupon_download_id": d["id"], "common_coupon": coupon_view(c, m)}


def a_exchange_common_coupon(f):
    m = mb_member(f)
    d = next((d for d in S["downloads"] if str(d["id"]) == f.get("n_common_coupon_download_id")
              and d["member"] == m["member_no"]), None)
    if d is None:
        return {"result": "ECC999"}
    c = next(c for c in S["coupons"] if c["common_coupon_id"] == d["coupon_id"])
    if d["used"]:
        return {"result": "ECC101"}
    if not active(c):
        return {"result": "ECC100"}
    if c.get("exchange_code") and f.get("a_exchange_code") != c["exchange_code"]:
        return {"result": "ECC102"}
    d["used"], d["used_at"] = True, now().strftime("%Y%m%d%H%M%S")  # yyyyMMddHHmmss, as the app parses it
    print("coupon %s used by member %s (download %s); %s used in all" % (c["common_coupon_id"], m["member_no"], d["id"],
          sum(1 for x in S["downloads"] if x["coupon_id"] == c["common_coupon_id"] and x["used"])), flush=True)
    return {"result": "ECC000", "common_coupon": coupon_view(c, m)}


def a_common_coupon_view_inc(f):
    """A coupon's detail was viewed: counted per coupon."""
    c = next((c for c in S["coupons"] if str(c["common_coupon_id"]) == f.get("n_common_coupon_id")), None)
    if c is None:
        raise Ng("E0902", "coupon not found")
    c["view_count"] = c.get("view_count", 0) + 1
    return {}


def a_publish_coupon(f):
    m = mb_member(f)
    got = mstate(m, "published", [])
    new = [c for c in S["coupons"] if c.get("publish") and c["common_coupon_id"] not in got and active(c)
           and str(c["publish"].get("timing_type")) == f.get("n_publish_timing_type", "")
           and c["publish"].get("code", "") in ("", f.get("a_publish_code", ""))]
    got.extend(c["common_coupon_id"] for c in new)
    return {"common_coupon": [coupon_view(c, m) for c in new]}


def card_view(card, m):
    n = mstate(m, "stamps", {}).get(str(card["card_id"]), 0)
    return dict({k: v for k, v in card.items() if k not in ("check_point_ids", "check_in_interval_hours")},
                checked_in_stamp_count=n, is_completed="1" if n >= card["stamp_count"] else "0")


def a_get_stamp_card(f):
    m = mb_member(f)
    return {"stamp_card": [card_view(c, m) for c in S["stamp_cards"] if active({"start": c["card_start_date"], "end": c["card_end_date"]})]}


def a_get_stamp_rally_card(f):
    m = mb_member(f)
    return {"stamp_rally": [card_view(c, m) for c in S["stamp_rallies"]]}


def near_check_points(f):
    """GPS check-in: the seed's check points whose radius holds a_lat/a_lon."""
    try:
        lat, lon = float(f.get("a_lat")), float(f.get("a_lon"))
    except (TypeError, ValueError):
        return []
    return [p["check_point_id"] for p in S.get("check_points", [])
            if (((p["lat"] - lat) * 111000) ** 2 + ((p["lon"] - lon) * 91000) ** 2) ** 0.5 <= p.get("radius_m", 300)]


def a_check_in(f):
    """A stamp per card that holds the check point (a_check_point_id, or the QR code in a_code1; by GPS the
    check points around a_lat/a_lon), once per point and member within the card's check_in_interval_hours
    (default 24). action_type 2 = stamp card, 3 = stamp rally (CheckInResult)."""
    m = mb_member(f)
    cps = near_check_points(f) if f.get("act") == "gps_only_check_in" else [f.get("a_check_point_id") or f.get("a_code1") or ""]
    last = mstate(m, "check_ins", {})
    res, known = [], False
    for kind, c in [(2, c) for c in S["stamp_cards"]] + [(3, c) for c in S["stamp_rallies"]]:
        for cp in cps:
            if not cp or cp not in c.get("check_point_ids", []):
                continue
            known = True
            key = "%s/%s" % (c["card_id"], cp)
            if key in last and time.time() - last[key] < 3600 * c.get("check_in_interval_hours", 24):
                continue
            last[key] = time.time()
            st = mstate(m, "stamps", {})
            st[str(c["card_id"])] = st.get(str(c["card_id"]), 0) + 1
            res.append({"action_type": kind, "action_result": "SUCCESS", "target_id": c["card_id"], "title": c["card_title"],
                        "image": c.get("header_image"), "add_stamp_count": 1})
            break
    if not known:
        raise Ng("E0401", "チェックポイントが見つかりません" if f.get("act") == "gps_only_check_in" else "このコードではチェックインできません")
    if not res:
        raise Ng("E0405", "このチェックポイントではすでにチェックインしています")
    return {"check_in_result": res}


def prize_of(f):
    card = next((c for c in S["stamp_cards"] + S["stamp_rallies"] if str(c["card_id"]) == f.get("n_stamp_id")), None)
    p = card and next((p for p in card.get("prize_data", []) if str(p["prize_id"]) == f.get("n_prize_id")), None)
    if p is None:
        raise Ng("E0402", "特典が見つかりません")
    return card, p


def a_stamp_prize_exchange(f, point=False):
    """A full card (stamp_count stamps) is exchanged: the stamps are used up, the prize comes back as a
    coupon (exchange_type 1: the app keeps it as exchanged), a point prize also goes into the point ledger."""
    m = mb_member(f)
    card, p = prize_of(f)
    st = mstate(m, "stamps", {})
    if st.get(str(card["card_id"]), 0) < card["stamp_count"]:
        raise Ng("E0404", "スタンプが足りません")
    st[str(card["card_id"])] -= card["stamp_count"]
    if point:
        e = {"date": ymd(), "time": now().strftime("%H%M%S"), "add": int(p.get("acquisition_point", 0)),
             "note": p["prize_title"], "reason": "30", "shop": S["merchant_name"]}
        if str(p.get("acquisition_point_type")) == "2":
            e.update(limited=True, expires=ymd(now() + timedelta(days=90)))
        m["points"].append(e)
    coupon = {"common_coupon_id": p["prize_id"], "common_coupon_title": p["prize_title"], "coupon_type": 6 if point else 5,
              "common_coupon_text": p["prize_text"], "acquisition_point": p.get("acquisition_point"),
              "common_coupon_image": p.get("prize_image"), "close_date": p.get("prize_close_day"),
              "exchange_type": 1, "exchange_id": next_seq("stamp_prize")}
    return {"common_coupon": [coupon]}


def a_push_history(f):
    m = device_member(f, False)
    opened = mstate(m, "opened", []) if m else []
    since = f.get("n_last_check_date") or ""  # BadgeUpdater asks only for pushes sent after its last look
    rows = [dict(p, is_opened="1" if p["push_id"] in opened else "0") for p in S["push_history"]
            if (not p.get("members") or (m and m["member_no"] in p["members"])) and p["send_date"] > since]
    rows = [{k: v for k, v in r.items() if k != "members"} for r in sorted(rows, key=lambda r: r["send_date"], reverse=True)]
    return {"push_history": page(rows, f)}


def a_open_push_message(f):
    m = mb_member(f)
    pid = num(f.get("n_push_id"))
    if not any(p["push_id"] == pid for p in S["push_history"]):
        raise Ng("E0501", "push not found")
    if pid not in mstate(m, "opened", []):
        mstate(m, "opened", []).append(pid)
    return {}


def shops_for(f, keep=lambda s: True):
    """Shops by id, or around a_lat/a_lon (distance in metres, within n_range when given, nearest first)."""
    ids = set(ids_of(f, "a_shop_id_array") + ids_of(f, "a_shop_id") + ids_of(f, "ara_search_shop_ids"))
    rows = [dict(s) for s in S["shops"] if (not ids or s["shop_id"] in ids) and keep(s)]
    if f.get("a_lat") and f.get("a_lon"):
        lat, lon = float(f["a_lat"]), float(f["a_lon"])
        for s in rows:
            s["distance"] = int((((float(s["shop_gps_lat"]) - lat) * 111000) ** 2 + ((float(s["shop_gps_lon"]) - lon) * 91000) ** 2) ** 0.5)
        rows = sorted((s for s in rows if not num(f.get("n_range")) or s["distance"] <= num(f.get("n_range"))),
                      key=lambda s: s["distance"])
    return page(rows, f)


def a_shop_list(f):
    """shop_list: the search conditions narrow the shops: zh_company_name (a keyword in the name, address or
    search tags), n_pref_id, n_municipality_id, n_business_id, n_brand_id, n_benefit_id (shops of that benefit)."""
    kw = (f.get("zh_company_name") or "").strip()
    benefit = f.get("n_benefit_id")
    b_shops = {str(b.get("shop_id")) for b in S["benefits"] if str(b["shop_account_benefit_id"]) == str(benefit)}

    def match(s):
        return ((not kw or any(kw in str(s.get(k, "")) for k in ("company_name", "address")) or kw in s.get("shop_search_tags", []))
                and all(not f.get(a) or str(s.get(k, "")) == f.get(a) for a, k in (("n_pref_id", "pref_id"),
                        ("n_municipality_id", "municipality_id"), ("n_business_id", "business_id"), ("n_brand_id", "brand_id")))
                and (not benefit or s["shop_id"] in b_shops))
    return {"shop": shops_for(f, match if f.get("act") == "shop_list" else lambda s: True)}


def a_municipality_list(f):
    """The seed's municipalities of the prefecture n_pref_id."""
    return {"municipality": [{"municipality_id": x["municipality_id"], "municipality_name": x["municipality_name"]}
                             for x in S.get("municipalities", []) if x["pref_id"] == f.get("n_pref_id")]}


def a_category_benefit_search_shop(f):
    shop_ids = set(ids_of(f, "ara_search_shop_ids"))
    cats = set(ids_of(f, "arn_category_ids"))
    return {"benefit": [{"shop_id": b["shop_id"]} for b in S["benefits"] if active(b) and b.get("shop_id")
                        and (not shop_ids or b["shop_id"] in shop_ids) and (not cats or str(b["category_id"]) in cats)]}


def a_favorite_shop(f):
    m = device_member(f, False)
    fav = mstate(m, "favorite_shops", []) if m else S["member_attributes"].setdefault(f.get("a_install_id"), {}).setdefault("favorite_shops", [])
    if f.get("a_mode") == "1":  # the whole list
        fav[:] = []
    for sid in ids_of(f, "a_favorite_shop_id"):
        if f.get("a_mode") in ("delete", "2") and sid in fav:
            fav.remove(sid)
        elif f.get("a_mode") not in ("delete", "2") and sid not in fav:
            fav.append(sid)
    return {}


def a_api_status(f):
    return {"api_status": S["api_status"]}


def a_repeat_mile(f):
    """The target month's rides (boarding entries of the member's mile ledger), one entry per fare
    section: rides in it, the tier reached (rate), the next tier and the top tier's count."""
    m = mb_member(f)
    month = f.get("n_target_month") or now().strftime("%Y%m")
    rides = [e for e in m["miles"] if e.get("boarding") and e["date"].startswith(month)]
    tiers, out = S["repeat_mile_tiers"], []
    for amount in sorted({e.get("amount", 0) for e in rides}):
        times = len([e for e in rides if e.get("amount", 0) == amount])
        cur = ([t for t in tiers if times >= t["times"]] or [{"times": 0, "rate": 0}])[-1]
        nxt = next((t for t in tiers if t["times"] > times), cur)
        out.append({"use_amount": amount, "use_times": times, "grant_rate": cur["rate"],
                    "grant_point": int(amount * times * cur["rate"] / 100), "next_times": nxt["times"] or times,
                    "next_rate": nxt["rate"], "max_times": tiers[-1]["times"]})
    return {"tobu_repeat_mile_info": out}


def a_first_login_date(f):
    m = mb_member(f)
    return {"first_login_date": m.get("first_login_date")}


# --- timetables of my stations ---
def station_timetable(date, line, station):
    """The timetable file of a station for the date asked: each direction's seed pattern (a train every
    `every_min` minutes from `first` to `last`, hours may pass 24, the seed's trains in turn) as
    yyyy-MM-ddTHH:mm:ss times of that date."""
    t = S["timetables"].get("%s_%s" % (line, station))
    if t is None:
        return None
    day = datetime.strptime(date, "%Y%m%d")
    tt = {}
    for d in ("up", "down"):
        p, ops = t["pattern"].get(d), []
        if p:
            first, last = [int(x[:-3]) * 60 + int(x[-2:]) for x in (p["first"], p["last"])]
            for n, mi in enumerate(range(first, last + 1, p["every_min"])):
                tr = p["trains"][n % len(p["trains"])]
                ops.append({"time": (day + timedelta(minutes=mi)).strftime("%Y-%m-%dT%H:%M:%S"), "id": "%s%d" % (d, n + 1),
                            "train_id": "%s%04d" % (d[0].upper(), n + 1), "type": tr["type"], "name": tr["name"],
                            "color": tr.get("color"), "destination": tr["destination"], "is_departure": True})
        tt[d + "_operations"] = ops
    return dict({k: v for k, v in t.items() if k != "pattern"}, time_table=tt)


def timetable_page(q):
    """The full departure timetable of one station and direction (nodeId, railroadId, direction) as HTML."""
    t = station_timetable(ymd(now()), q.get("railroadId", ""), q.get("nodeId", ""))
    if t is None:
        return "<html><body><p>no timetable</p></body></html>"
    d = q.get("direction") if q.get("direction") in ("up", "down") else "up"
    rows = "".join("<tr><td>%s</td><td>%s</td><td>%s</td></tr>" % (o["time"][11:16], escape(o["type"]), escape(o["destination"]["name"]))
                   for o in t["time_table"][d + "_operations"])
    return "<html><body><h1>%s %s</h1><h2>%s</h2><table>%s</table></body></html>" % (
        escape(t["link"]["name"]), escape(t["node"]["name"]), escape(t["direction"].get(d) or ""), rows)


# --- images of the seed's urls ---
def png_image(path, w=160, h=100):
    """A plain PNG for an image url of the seed (card faces, icons, banners), its colour taken from the name."""
    import struct, zlib
    rgb = bytes((zlib.crc32(path.encode()) >> k) & 0xFF for k in (0, 8, 16))
    raw = b"".join(b"\0" + rgb * w for _ in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) + \
        chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


def card_detail(img, m):
    got = mstate(m, "collection", {}).get(str(img["image_id"]))
    return {"image_id": str(img["image_id"]), "title": img["title"], "update_date_time": img["update_date_time"],
            "url": img["url"] if got or img.get("premium") else None, "granted_date_time": got}


def a_collection_cards(f):
    m = mb_member(f)
    areas = [{"area_name": a["area_name"], "area_id": str(a["area_id"]), "area_alias": a.get("area_alias"),
              "image_list": [card_detail(i, m) for i in a["image_list"]]} for a in S["collection_areas"]]
    prem = [card_detail(i, m) for i in S["collection_premium_images"]]
    return {"meta": {"update_date_time": {"area": S["collection_updated"], "premium": S["collection_updated"]}},
            "contents": {"area_list": areas, "premium_image_list": prem}}


def a_publish_collection_card(f):
    """Grants the area card at the check point sent, or the one whose spot is within its radius of a_lat/a_lon."""
    m = mb_member(f)
    own = mstate(m, "collection", {})
    cp, lat, lon = f.get("a_check_point_id"), float(f.get("a_lat") or 0), float(f.get("a_lon") or 0)
    for a in S["collection_areas"]:
        for i in a["image_list"]:
            near = ((lat - i["lat"]) * 111000) ** 2 + ((lon - i["lon"]) * 91000) ** 2 <= i["radius_m"] ** 2
            if str(i["image_id"]) not in own and (i.get("check_point_id") == cp if cp else near):
                own[str(i["image_id"])] = now().strftime("%Y%m%d%H%M%S")
                return {"contents": {"has_granted": True, "checkin_benefit": {
                    "area_name": a["area_name"], "area_id": str(a["area_id"]), "area_alias": a.get("area_alias"),
                    "checkin_target_type": f.get("n_checkin_target_type"), "checkin_spot_id": i.get("check_point_id"),
                    "checkin_spot_name": i["title"], "granted_date_time": own[str(i["image_id"])],
                    "granted_images_list": [{"image_id": str(i["image_id"]), "title": i["title"],
                                             "update_time": i["update_date_time"]}]}}}
    return {"contents": {"has_granted": False}}


def a_member_setting_collection_card(f):
    m = mb_member(f)
    imgs = {str(i["image_id"]): i for a in S["collection_areas"] for i in a["image_list"]}
    imgs.update((str(i["image_id"]), i) for i in S["collection_premium_images"])
    sel = mstate(m, "selected_image", {})
    if f.get("act") == "set_member_setting_collection_card":
        i = imgs.get(f.get("n_selected_image_id", ""))
        if i is None or card_detail(i, m)["url"] is None:
            raise Ng("E0602", "image not granted")
        sel["id"] = str(i["image_id"])
        return {}
    i = imgs.get(sel.get("id", ""))
    return {"contents": {"selected_image_data": card_detail(i, m) if i else None}}


def lottery(f):
    lid = f.get("n_lottery_id")
    lot = next((l for l in S["lotteries"] if str(l["lottery_id"]) == lid), None)
    if lot is None:
        raise Ng("E0701", "lottery not found")
    return lot


def plays(m, lot):
    return [p for p in S["plays"] if p["member"] == m["member_no"] and p["lottery_id"] == lot["lottery_id"]]


def playable(m, lot):
    today = [p for p in plays(m, lot) if p["date"] == ymd()]
    last = max((p["at"] for p in plays(m, lot)), default=0)
    return len(today) < lot["max_play_count"] and time.time() - last >= lot["interval_seconds"]


def a_lottery_list(f):
    m = mb_member(f)
    return {"lottery_list": [{"lottery_id": str(l["lottery_id"]), "max_play_count": str(l["max_play_count"]),
                              "play_count": str(sum(1 for p in plays(m, l) if p["date"] == ymd())),
                              "is_playable": playable(m, l)} for l in S["lotteries"]]}


def a_check_lottery_interval(f):
    m = mb_member(f)
    return {"result": "success" if playable(m, lottery(f)) else "failure"}


HANDS = ("rock", "scissors", "paper")


def a_execute_lottery(f):
    m = mb_member(f)
    lot = lottery(f)
    if not playable(m, lot):
        return {"result": "failure"}
    # The app does not send the player's hand: both hands are drawn here, rock-paper-scissors decides.
    me, cpu = random.choice(HANDS), random.choice(HANDS)
    rank = "2" if me == cpu else ("1" if HANDS[(HANDS.index(me) + 1) % 3] == cpu else "0")
    pts = lot["points"][rank]
    S["plays"].append({"member": m["member_no"], "lottery_id": lot["lottery_id"], "date": ymd(), "at": time.time(),
                       "rank": rank, "hands": [me, cpu]})
    if pts:
        m["points"].append({"date": ymd(), "time": now().strftime("%H%M%S"), "add": pts, "limited": True,
                            "expires": (now() + timedelta(days=lot["point_days"])).strftime("%Y%m%d"),
                            "note": lot["name"], "reason": "40", "shop": S["merchant_name"]})
    print("lottery %s member %s: %s vs %s -> rank %s, %s points" % (lot["lottery_id"], m["member_no"], me, cpu, rank, pts), flush=True)
    return {"result": "success", "lottery_result": {"rank": rank, "point": str(pts)}}


def a_lottery_access_count(f):
    m = mb_member(f)
    return {"count": len(plays(m, lottery(f)))}


def a_parent_child_relation(f):
    parent = member_by_id(f.get("n_parent_member_id", ""))
    if parent is None or f.get("a_parent_password") != parent["password"]:
        raise Ng("E0801", "parent member or password wrong")
    kids = parent.setdefault("children", [])
    cid = f.get("n_child_member_id", "")
    if f.get("e_btn_kind") == "delete":
        if not any(k["child_member_id"] == cid for k in kids):
            raise Ng("E0802", "no such child")
        parent["children"] = [k for k in kids if k["child_member_id"] != cid]
        return {}
    child = member_by_id(cid)
    if child is None or child is parent or f.get("a_child_password") != child["password"]:
        raise Ng("E0803", "child member or password wrong")
    if child.get("birthday") and f.get("n_child_birth") and f["n_child_birth"] != child["birthday"]:
        raise Ng("E0804", "child birthday does not match")
    if any(k["child_member_id"] == cid for k in kids):
        raise Ng("E0805", "child already registered")
    kids.append({"child_member_id": child["member_no"], "branch_no": str(len(kids) + 1)})
    return {}


def a_child_list(f):
    parent = member_by_id(f.get("n_parent_member_id", ""))
    if parent is None:
        raise Ng("E0801", "parent member not found")
    return {"match": "1" if parent.get("children") else "0", "parent_member_id": parent["member_no"],
            "child_list": {"child_info": parent.get("children", [])}}


def a_rewrite_install_id(f):
    return {"install_id": new_install_id()}


def a_get_contact_cd(f):
    """The inquiry code of this installation (the same one every time)."""
    codes = S["member_attributes"].setdefault(f.get("a_install_id"), {})
    return {"contact_cd": codes.setdefault("contact_cd", "%08d" % random.SystemRandom().randint(0, 99999999))}


def a_plain(f):
    return {}


def device_member(f, required=True):  # acts that send only the install id: the member last seen on that device
    m = mb_member(f, False) or member_by_id(S["install_member"].get(f.get("a_install_id")))
    if m is None and required:
        raise Ng("E0101", "member not found")
    return m


def a_point_prize_list(f):  # the point card: its prizes and the member's points
    return {"point": point_balance(device_member(f))[0], "prize_data": S["point_prizes"]}


def a_point_prize_exchange(f):  # a prize for points: the points are used in the member's ledger
    m = device_member(f)
    p = next((p for p in S["point_prizes"] if str(p["prize_id"]) == f.get("n_prize_id")), None)
    if p is None:
        raise Ng("E0402", "prize not found")
    if point_balance(m)[0] < int(p["require_point"]):
        raise Ng("E0405", "ポイントが足りません")
    m["points"].append({"date": ymd(), "time": now().strftime("%H%M%S"), "use": int(p["require_point"]),
                        "note": p["prize_title"], "reason": "20", "shop": S["merchant_name"]})
    return {"common_coupon": [{"common_coupon_id": p["prize_id"], "common_coupon_title": p["prize_title"], "coupon_type": 5,
                               "common_coupon_text": p["prize_text"], "close_date": p.get("prize_close_day")}]}


def a_app_info(f):  # the news (お知らせ): the seed's, newest first
    return {"info": sorted(S["news"], key=lambda n: n["date"], reverse=True)}


def menu_row(level, m):
    return {"app_l%d_id" % level: m["id"], "title": m["title"], "text": m.get("text"), "image_url": m.get("image_url")}


def a_menu_l1(f):  # the menu (gallery): its top level
    return {"app_l1": [menu_row(1, m) for m in S["menu"]]}


def a_menu_l2(f):  # the menu entries under the level 1 entry asked for
    l1 = next((m for m in S["menu"] if m["id"] == f.get("n_app_l1_id")), None)
    if l1 is None:
        raise Ng("E0402", "menu not found")
    return {"app_l2": [menu_row(2, m) for m in l1.get("children", [])]}


def a_upload_receipt(f):  # the receipt image (part receipt_image): kept with the device and its member
    m = device_member(f, False)
    S["receipts"].append({"install_id": f.get("a_install_id"), "member": m and m["member_no"], "size": len(f.get("receipt_image") or b"")})
    return {}


MB = {"version": a_version, "member_info_multi_list": a_member_info_multi_list, "member_info": a_member_info,
      "commercial": a_commercial, "view_click_cm": a_view_click_cm,
      "get_user_individual_benefit": a_benefits, "get_user_individual_category_benefit": a_benefits,
      "get_user_individual_multi_category_benefit": a_benefits, "get_shop_benefit": a_benefits,
      "benefit_view_inc": a_benefit_view_inc,
      "get_available_benefit_category_list": a_benefit_categories,
      "get_available_coupon_category_list": a_categories("coupon_categories"),
      "get_user_individual_coupon": a_coupons, "get_user_individual_multi_category_coupon": a_coupons,
      "get_favorite_shop_coupon": a_coupons, "coupon_count": a_coupon_count,
      "download_common_coupon": a_download_common_coupon, "exchange_common_coupon": a_exchange_common_coupon,
      "publish_coupon": a_publish_coupon, "get_stamp_card": a_get_stamp_card,
      "get_stamp_rally_card": a_get_stamp_rally_card, "check_in": a_check_in, "gps_only_check_in": a_check_in,
      "stamp_prize_exchange": a_stamp_prize_exchange,
      "stamp_prize_point_exchange": lambda f: a_stamp_prize_exchange(f, True),
      "push_history": a_push_history, "open_push_message": a_open_push_message,
      "shop_list": a_shop_list, "shop_detail": a_shop_list, "new_shop_list": a_shop_list,
      "get_category_benefit_search_shop": a_category_benefit_search_shop,
      "member_info_favorite_shop": a_favorite_shop, "get_tobu_api_status": a_api_status,
      "get_tobu_repeat_mile": a_repeat_mile, "get_first_login_date": a_first_login_date,
      "get_collection_card_list": a_collection_cards, "publish_collection_card": a_publish_collection_card,
      "get_member_setting_collection_card": a_member_setting_collection_card,
      "set_member_setting_collection_card": a_member_setting_collection_card,
      "get_lottery_list": a_lottery_list, "check_lottery_interval": a_check_lottery_interval,
      "execute_lottery": a_execute_lottery, "get_lottery_access_count": a_lottery_access_count,
      "parent_child_relation": a_parent_child_relation, "get_parent_child_relation_list": a_child_list,
      "rewrite_install_id": a_rewrite_install_id}
MB["coupon_view_dl_inc"] = a_coupon_view_dl_inc
MB["get_contact_cd"] = a_get_contact_cd
MB["get_point_prize_list"] = a_point_prize_list
MB["app_info"] = a_app_info
MB["menu_l1"] = a_menu_l1
MB["menu_l2"] = a_menu_l2
MB["point_prize_exchange"] = a_point_prize_exchange
MB["common_coupon_view_inc"] = a_common_coupon_view_inc
MB["municipality_list"] = a_municipality_list
MB["upload_receipt"] = a_upload_receipt
for _a in ("token_regist", "save_location", "location", "get_shop_account_user_cd", "menu_l3", "menu_l4",
           "tobu_collection_card_migrate", "brand_list", "geocoding_list", "imei_disable_device",
           "get_point_history_list", "get_point_history_total"):
    MB.setdefault(_a, a_plain)
JSON_ACTS = {"new_shop_list", "get_collection_card_list", "publish_collection_card", "get_member_setting_collection_card",
             "set_member_setting_collection_card", "get_available_benefit_category_list",
             "get_available_coupon_category_list", "get_lottery_list", "check_lottery_interval", "execute_lottery"}
STRICT = {"version", "get_category_benefit_search_shop", "benefit_view_inc"}  # result classes without strict=false: no extra elements


def new_install_id():
    return "I%s" % uuid.uuid4().hex[:24]


def platform(f, host):
    act = f.get("act", "")
    out = {}
    if f.get("a_install_id") and f.get("a_manage_code"):  # whose device: for acts that send only the install id
        S["install_member"][f["a_install_id"]] = f["a_manage_code"]
    try:
        if S.get("maintenance"):  # a message in the seed: every act answers ErrorCode.UNDER_MAINTENANCE
            raise Ng("E9999", S["maintenance"])
        if act == "get_common_resource":
            out = a_get_common_resource(f, host)
        elif act in MB:
            out = MB[act](f)
        else:
            raise Ng("E0001", "unknown act: %s" % act)
        head = {"stat": "ok"}
    except Ng as e:
        head = {"stat": "ng", "error_code": e.code, "error_msg": e.msg}
    body = {"install_id": out.pop("install_id", None) or f.get("a_install_id") or new_install_id()}
    if act not in STRICT:
        body["date"] = stamp()
    body.update((k, v) for k, v in head.items() if k != "stat")
    if act in JSON_ACTS or f.get("output") == "json":
        return "application/json", json.dumps(dict(head, **dict(body, **out)), ensure_ascii=False)
    return "application/xml", xml_doc("info", dict(body, **out), {"stat": head["stat"]})


def common_zip():
    """The HTML zip, built now from stubs/server/html/, else src/main/assets/html/ or html.zip, with version.txt."""
    buf = io.BytesIO()
    assets = os.path.join(ROOT, "src", "main", "assets")
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
        for src in (os.path.join(HERE, "html"), os.path.join(assets, "html")):
            if os.path.isdir(src):
                for d, _, files in os.walk(src):
                    for n in files:
                        p = os.path.join(d, n)
                        if os.path.relpath(p, src) != "version.txt":
                            z.write(p, os.path.relpath(p, src))
                break
        else:
            if os.path.isfile(os.path.join(assets, "html.zip")):
                with zipfile.ZipFile(os.path.join(assets, "html.zip")) as old:
                    for i in old.infolist():
                        if os.path.basename(i.filename) != "version.txt":
                            z.writestr(i, old.read(i))
        z.writestr("version.txt", S["common_resource"]["zip_file_version"] + "\n")
    return buf.getvalue()


# ---------------------------------------------------------------- push registration, bridge, campaigns

def ma2(path, body, headers):
    base = {"stat": "ok", "date": stamp(), "error_code": "", "error_msg": ""}
    if S.get("ma2_api_key") and headers.get("a_api_key") != S["ma2_api_key"]:
        return dict(base, stat="ng", error_code="E9001", error_msg="api key rejected")
    if path.endswith("/register_device"):
        dev = str(body.get("n_device_id") or "")
        if dev not in S["devices"]:
            dev = str(next_seq("device") + 1000)
        S["devices"][dev] = {"install_id": body.get("a_install_id"), "send_target_key": body.get("a_send_target_key"),
                             "send_target_key_type": body.get("n_send_target_key_type"), "token": S["devices"].get(dev, {}).get("token")}
        return dict(base, device_id=dev)
    dev = S["devices"].get(str(body.get("n_device_id") or ""))
    if dev is None:
        return dict(base, stat="ng", error_code="E9002", error_msg="unknown device")
    if path.endswith("/register_token"):
        dev["token"] = body.get("a_push_send_key")
    else:
        dev["send_target_key"] = body.get("a_send_target_key", dev["send_target_key"])
    return base


def inbox(q):
    key = q.get("key", "")
    if not key:
        return {"result": "failure", "status_code": 400, "list": [], "errMessage": "key missing"}
    rows = [i for i in S["inbox"] if not i.get("keys") or key in i["keys"]]
    return {"result": "success", "status_code": 200, "errMessage": "",
            "list": [{k: slash_date(v) if k == "delivery_date" else v for k, v in i.items() if k != "keys"} for i in rows]}


def slash_date(v):
    """The inbox's delivery_date as NoticeListActivity parses it: yyyy/MM/dd."""
    return "%s/%s/%s" % (v[:4], v[4:6], v[6:8]) if v and re.fullmatch(r"\d{8}", v) else v


def register_info(f):
    if not f.get("key"):
        return {"result": "failure", "status_code": 400, "errMessage": "key missing"}
    held = S["sfmc_info"].setdefault(f["key"], {})
    held.update({"info": f.get("info"), "at": stamp()})
    held.update(info_fields(f.get("info") or ""))
    return {"result": "success", "status_code": 200}


def info_fields(info):
    """The fields the app's SFMCInfo text names (its toString, or JSON); a field sent as null keeps what
    an earlier call sent, so the member's lines stay when another call sends only the stations."""
    if info.startswith("{"):
        return {k: v for k, v in json.loads(info).items() if v is not None}
    fields = {}
    for k, v in re.findall(r"(\w+)=(\[[^\]]*\]|[^,)]*)", info):
        if v != "null":
            fields[k] = [x for x in v[1:-1].split(", ") if x] if v.startswith("[") else v
    return fields


def iso(v):
    """yyyyMMdd[HHmmss] from the seed -> yyyy-MM-dd'T'HH:mm:ssZ as the SDK stand-in parses it."""
    if not v:
        return None
    v = (v + "000000")[:14]
    return datetime.strptime(v, "%Y%m%d%H%M%S").strftime("%Y-%m-%dT%H:%M:%S") + time.strftime("%z")


def campaign(path, q, body):
    """The JSON API of the campaign SDK stand-in (see README): categories, list, count, entry."""
    m = member_by_id(q.get("member") or body.get("member") or "")
    entries = S["campaign_entries"]
    kind = q.get("type") or ""
    ids, cats = ids_of(q, "campaign_id"), ids_of(q, "category_id")

    def visible(c):
        if c["type"] == "private" and (m is None or m["member_no"] not in c.get("members", [])):
            return False
        if c["type"] == "favorite_shop" and not set(c.get("shop_ids", [])) & set(mstate(m, "favorite_shops", []) if m else []):
            return False
        return (active({"start": c["publish_start"], "end": c.get("publish_end")}) and (not kind or c["type"] == kind)
                and (not ids or str(c["campaign_id"]) in ids)
                and (not cats or set(cats) & set(str(x) for x in c.get("category_ids") or [])))

    def view(c):
        mine = next((e for e in entries if e["campaign_id"] == c["campaign_id"] and m and e["member"] == m["member_no"]), None)
        return {"campaign_id": c["campaign_id"], "type": c["type"], "title": c["title"], "text": c["text"],
                "notice_text": c.get("notice_text"), "images": c.get("images"), "category_ids": c.get("category_ids"),
                "sort_no": c.get("sort_no"), "entry_datetime": mine and iso(mine["at"]),
                "publish_start_datetime": iso(c["publish_start"]), "publish_end_datetime": iso(c.get("publish_end")),
                "use_start_datetime": iso(c.get("use_start")), "use_end_datetime": iso(c.get("use_end"))}
    if path.endswith("/campaign/categories"):
        return 200, {"categories": S["campaign_categories"]}
    if path.endswith("/campaign/list"):
        rows = sorted((c for c in S["campaigns"] if visible(c)), key=lambda c: -(c.get("sort_no") or 0))
        return 200, {"campaigns": [view(c) for c in rows]}
    if path.endswith("/campaign/count"):
        return 200, {"count": sum(1 for c in S["campaigns"] if visible(c))}
    if path.endswith("/campaign/entry"):
        if m is None:
            return 404, {"error": "member not found"}
        c = next((c for c in S["campaigns"] if str(c["campaign_id"]) == str(body.get("campaign_id", ""))), None)
        if c is None or not visible(c):
            return 404, {"error": "campaign not found or not open"}
        if not active({"start": c.get("use_start") or c["publish_start"], "end": c.get("use_end") or c.get("publish_end")}):
            return 409, {"error": "outside the entry period"}
        if any(e["campaign_id"] == c["campaign_id"] and e["member"] == m["member_no"] for e in entries):
            return 409, {"error": "already entered"}
        entries.append({"campaign_id": c["campaign_id"], "member": m["member_no"], "at": now().strftime("%Y%m%d%H%M%S")})
        return 200, {"result": "ok", "campaign": view(c)}
    return 404, {"error": "not found"}


# ---------------------------------------------------------------- HTTP

# ---------------------------------------------------------------- test hook (top screen / login)

def admin(f):
    """POST /_admin (JSON): {"api_status": 1} sets the high-load flag that get_tobu_api_status answers;
    {"member": login id or number, "points": [entry], "miles": [entry]} adds ledger entries written as
    in the seed (relative dates allowed); {"benefits": [benefit]} adds benefits written as in the seed;
    {"module_setting": {"direct_launch": {"enable_news": false}}} changes the served settings file's
    modules under a new setting_version, which the app fetches on its next start.
    Answers the member's computed balances."""
    if "api_status" in f:
        S["api_status"] = num(f["api_status"])
    S["benefits"].extend(relative_dates(f.get("benefits", [])))
    if "module_setting" in f:
        for k, v in f["module_setting"].items():
            S.setdefault("module_setting", {}).setdefault(k, {}).update(v)
        c = S["common_resource"]
        c["setting_version"] = "S%02d" % (num(c["setting_version"][1:]) + 1)
    m = member_by_id(f.get("member"))
    if m is None:
        return {"api_status": S["api_status"]}
    for k in ("points", "miles"):
        m[k].extend(relative_dates(f.get(k, [])))
    return {"api_status": S["api_status"], "point": point_balance(m)[0], "mile": mile_balance(m), "qr_token": m.get("qr_token")}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def send(self, code, ctype, body):
        data = body if isinstance(body, bytes) else body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype + ("" if ctype.startswith(("application/zip",)) else "; charset=UTF-8"))
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        n = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(n) if n else b""
        ctype = self.headers.get("Content-Type", "")
        if "json" in ctype:
            try:
                return json.loads(raw.decode("utf-8") or "{}")
            except ValueError:
                return {}
        if "multipart" in ctype:  # form-data parts by name: text as str, a file as its bytes (upload_receipt)
            msg = BytesParser(policy=policy.HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + raw)
            return {p.get_param("name", header="content-disposition"): p.get_content() for p in msg.iter_parts()}
        f = {}
        for k, v in parse_qs(raw.decode("utf-8"), keep_blank_values=True).items():
            f[k[:-2] if k.endswith("[]") else k] = v if (len(v) > 1 or k.endswith("[]")) else v[0]
        return f

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_HEAD(self):  # the SDK stand-in reads the server time from the Date header
        self.send_response(200)
        self.send_header("Content-Length", "0")
        self.end_headers()

    def handle_any(self, method):
        u = urlparse(self.path)
        path = re.sub(r"/+", "/", u.path)
        q = {k: v[0] for k, v in parse_qs(u.query, keep_blank_values=True).items()}
        f = self.body() if method == "POST" else {}
        if isinstance(f, dict):
            for k, v in q.items():
                f.setdefault(k, v)
        print("%s %s %s%s" % (stamp(), method, path, (" act=" + str(f.get("act"))) if f.get("act") else ""), flush=True)
        host = self.headers.get("Host") or "127.0.0.1"
        try:
            with LOCK:
                self.route(method, path, q, f, host)
        except Exception as e:  # a bug shows as a 500 with the reason, the server goes on
            print("error: %r" % e, flush=True)
            self.send(500, "text/plain", "server error: %r" % e)

    def route(self, method, path, q, f, host):
        if path.startswith("/_state/"):  # tests read what the server holds, e.g. /_state/member_state
            return self.send(200, "application/json", json.dumps(S.get(path[8:]), ensure_ascii=False))
        if path.endswith("/platformapi"):
            return self.send(200, *platform(f, host))
        mm = re.search(r"/(if\d{4})\.do$", path)
        if mm:
            h = PI.get(mm.group(1))
            r = h(f) if h else pi_err("099", "URL")
            return self.send(200, "application/xml", xml_doc("RESPONSE", {k: v for k, v in r.items()}))
        if re.search(r"/api/(register_device|regsiter_push_target_key|register_token)$", path):
            return self.send(200, "application/json", json.dumps(ma2(path, f, self.headers), ensure_ascii=False))
        if path.endswith("/informationList"):
            return self.send(200, "application/json", json.dumps(inbox(q), ensure_ascii=False))
        if path.endswith("/register_info_for_app"):
            return self.send(200, "application/json", json.dumps(register_info(f), ensure_ascii=False))
        if "/campaign/" in path:
            code, r = campaign(path, q, f)
            return self.send(code, "application/json", json.dumps(r, ensure_ascii=False))
        if path == "/redirect":  # MA_BAAS_REDIRECTOR_URL + parameter (CoreUtil.startWebBrowser)
            to = S["redirects"].get(q.get("p", ""))
            if to:
                self.send_response(302)
                self.send_header("Location", to)
                self.send_header("Content-Length", "0")
                return self.end_headers()
            return self.send(200, "text/html", "<html><body><p>%s</p></body></html>" % escape(q.get("p", "")))
        if path in S.get("web_pages", {}):  # pages the in-app browser opens (e.g. the scratch landing page)
            return self.send(200, "text/html", S["web_pages"][path])
        if path == "/_admin":  # test hook: change the state while the server runs (see admin())
            return self.send(200, "application/json", json.dumps(admin(f), ensure_ascii=False))
        if path == "/common_resource/html.zip":
            return self.send(200, "application/zip", common_zip())
        if path.endswith("/trainop.xml"):
            return self.send(200, "application/xml", xml_doc("rsp", {"info": S["train_operation"]}))
        mm = re.search(r"/(\d{8})_([^_/]+)_([^_/]+)\.json$", path)
        if mm:
            t = station_timetable(mm.group(1), mm.group(2), mm.group(3))
            if t is None:
                return self.send(404, "application/json", json.dumps({"error": "no timetable"}))
            return self.send(200, "application/json", json.dumps(t, ensure_ascii=False))
        if path.startswith("/img/") and path.endswith(".png"):  # card faces and icons the seed names
            return self.send(200, "image/png", png_image(path))
        if path.endswith("/web/latesttimetable"):  # the departure-timetable page TimeTableActivity opens
            return self.send(200, "text/html", timetable_page(q))
        for k, v in S["static"].items():
            if path == k or path.endswith(k):
                return self.send(200, "application/json", json.dumps(v, ensure_ascii=False))
        self.send(404, "text/plain", "not found: " + path)


def relative_dates(v):
    """Seed dates may be written relative to the start: "-30d" (yyyyMMdd), "+20d235959" (yyyyMMddHHmmss)."""
    if isinstance(v, dict):
        return {k: relative_dates(x) for k, x in v.items()}
    if isinstance(v, list):
        return [relative_dates(x) for x in v]
    m = re.fullmatch(r"([+-]\d+)d(\d{6})?", v) if isinstance(v, str) else None
    return ymd(now() + timedelta(days=int(m.group(1)))) + (m.group(2) or "") if m else v


def load(seed):
    with open(seed, encoding="utf-8") as fh:
        S.update(relative_dates(json.load(fh)))
    for k, d in (("redirects", {}), ("install_member", {}), ("member_state", {}), ("member_attributes", {}), ("downloads", []), ("plays", []), ("calls", {}),
                 ("devices", {}), ("sfmc_info", {}), ("campaign_entries", []), ("seq", {}), ("loose_cards", []), ("receipts", [])):
        S.setdefault(k, d)
    S.setdefault("sms_code_minutes", 5)
    S.setdefault("call_auth_seconds", 10)


def main():
    ap = argparse.ArgumentParser(description="stand-in for the app's servers")
    ap.add_argument("--port", type=int, default=18080)
    ap.add_argument("--seed", default=os.path.join(HERE, "seed.json"))
    a = ap.parse_args()
    load(a.seed)
    srv = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
    srv.daemon_threads = True

    def stop(*_):
        threading.Thread(target=srv.shutdown).start()
    signal.signal(signal.SIGTERM, stop)
    signal.signal(signal.SIGINT, stop)
    print("listening on http://127.0.0.1:%d" % a.port, flush=True)
    srv.serve_forever()
    srv.server_close()
    print("stopped", flush=True)


if __name__ == "__main__":
    main()
