/*
 * Answers JSON-style requests by path from lists loaded once by load(), which shifts each relative
 * day count in the data (days ago, week offset, or today's "ready" slot starting five minutes ago)
 * onto today's date before any call. call() passes the path to a handler, and every handler reads
 * or changes the same shared lists: students become bound through pending messages, and lessons go
 * from normal to running to over, or to cancelled. Replies are ordered maps with code "200" or
 * "400", and an unknown path gives null.
 */
package com.drararen.svc.server;

// Stands in for the app's server-side data and business rules (the /api endpoints of Api.java):
// everything is held in memory, seeded from server-data.json, and every answer is computed from it.

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    static final String[] DAYS = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
    static final String[] CN_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static class Teacher { String id, clientId, phone, realname, username, pic; }
    static class Student {
        String id, realname, phone, mobile, age, gender, signTime, state, pic, bindDate, removeDate;
        boolean bound; int bindDaysAgo = -1, removedDaysAgo = -1;
    }
    static class Rule { String id, studentId, day, start, end; int type; }
    static class Lesson {
        String id, studentId, day, date, start, end, state = "normal", homework, offline;
        boolean ready; int week = -1, daysAgo = -1, minutes, score; long startedAt;
        List<String> chapters = new ArrayList<>(), order = new ArrayList<>(), pics = new ArrayList<>();
    }
    static class Chapter { String id, title; int pages; }
    static class Score { String id, title, publisher; List<Chapter> chapters; }
    static class Message { String id, studentId, from; boolean handled; }
    static class Item { String title; int minutes; }
    static class Practice { String studentId, date; int daysAgo; List<Item> items; }
    static class Bulletin { String title, pic, detail; }

    Teacher teacher;
    List<Student> students;
    List<Message> messages;
    List<Rule> rules;
    List<Lesson> lessons;
    List<Score> scores;
    List<Practice> practice;
    List<Bulletin> bulletins;
    List<String> inputBox, signTimes;
    int seq = 9000;
    transient String base = "";
    transient Predicate<String> online = c -> false;

    static Store load() {
        Store s = new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("/server-data.json"), StandardCharsets.UTF_8), Store.class);
        LocalDate today = LocalDate.now();
        for (Student st : s.students) {
            if (st.bindDaysAgo >= 0) st.bindDate = today.minusDays(st.bindDaysAgo).toString();
            if (st.removedDaysAgo >= 0) st.removeDate = today.minusDays(st.removedDaysAgo).toString();
        }
        int n = 3001;
        for (Lesson l : s.lessons) {
            if (l.id == null) l.id = "c" + n++;
            if (l.ready) {
                int start = Math.max(0, LocalTime.now().toSecondOfDay() / 60 - 5);
                l.date = today.toString();
                l.start = hm(start);
                l.end = hm(Math.min(23 * 60 + 59, start + 60));
            } else if (l.week >= 0) {
                l.date = weekStart(today).plusDays(7 * l.week + dayIndex(l.day)).toString();
            } else {
                l.date = today.minusDays(l.daysAgo).toString();
            }
            l.order = scoreIdsOf(s, l.chapters);
        }
        for (Practice p : s.practice) p.date = today.minusDays(p.daysAgo).toString();
        return s;
    }

    // ---- the endpoints ----

    Map<String, Object> call(String path, Map<String, String> p) {
        String sid = p.get("studentId"), cid = p.get("courseId");
        switch (path) {
            case "/api/auth/getInfo": return ok(map("pk_teacher_id", teacher.id, "realname", teacher.realname,
                    "username", teacher.username, "mobile", teacher.phone, "pic_url", img(teacher.pic)));
            case "/api/teacher/getMyStudents": return myStudents();
            case "/api/teacher/getBindStudentInfo": return bindInfo(bound(sid));
            case "/api/teacherStudent/unbind": return unbind(bound(sid));
            case "/api/teacher/queryUnbindStudent": return unbound();
            case "/api/auth/getId": return getId(p.get("username"));
            case "/api/teacher/sendAddStudentMessage": return invite(student(sid));
            case "/api/teacher/getUnhandledBind": return requests();
            case "/api/teacher/getUnhandledBindCount": {
                int c = requests(null).size();
                return ok(c == 0 ? "" : String.valueOf(c));
            }
            case "/api/teacher/sendAddStudentAgree": return agree(student(sid));
            case "/api/teacher/sendAddStudentRefuse": return refuse(student(sid));
            case "/api/message/messageHandle":
                // the app sends this beside agree / refuse, which may arrive later: mark, don't drop
                for (Message m : messages) if (m.id.equals(p.get("messageId"))) m.handled = true;
                return ok("处理成功", null);
            case "/api/teacher/queryStudentCourseRule": return courseRules(bound(sid));
            case "/api/teacher/addStudentCourseRule": return saveRules(bound(sid), p.get("ruleJsonData"));
            case "/api/teacher/queryStudentCourse": return weekLessons("next".equals(p.get("week")) ? 1 : 0);
            case "/api/teacher/saveToStudentCourseCancel": return cancel(sid, p.get("courseIds"));
            case "/api/teacher/saveToStudentCourseChange": return change(lesson(cid), p);
            case "/api/course/getCourseRemind": return remind(sid);
            case "/api/course/queryCanEnterClassroom": return canEnter(sid);
            case "/api/musicScore/queryStudentDailyData": return daily(student(sid), date(p.get("dateStr")));
            case "/api/musicScore/getStudentDailyDataExist": {
                List<String> days = new ArrayList<>();
                for (Practice pr : practice) if (pr.studentId.equals(sid)) days.add(pr.date);
                days.sort(null);
                return ok(days);
            }
            case "/api/code/querySignTime": return ok(codes(signTimes));
            case "/api/code/queryInputBoxData": return ok(codes(inputBox));
            case "/api/express/getExpressListForTerminal": return bulletins(p);
            case "/api/teacher/queryHistoryCourse": return history(sid, p.get("week"));
            case "/api/course/getCourseInfo": return courseInfo(lesson(cid));
            case "/api/course/saveHomework": return saveHomework(lesson(cid), p);
            case "/api/musicScore/queryMusicScoreRecentlyUsed": return recentlyUsed(lesson(cid));
            case "/api/musicScore/queryMusicChapterForNext": return nextChapter(lesson(cid), score(p.get("musicScoreId")));
            case "/api/musicScore/queryMusicScoreUseDays": return useDays(score(p.get("musicScoreId")), sid);
            case "/api/musicScore/queryMusicScoreForNewCourseware": return search(p);
            case "/api/musicScore/getAllMusicByChapter": {
                Chapter ch = chapter(p.get("musicChapterId"));
                return ch == null ? fail("曲谱不存在") : ok(pages(ch));
            }
            case "/api/musicScore/saveCourseMusic": return saveMusic(lesson(cid), p.get("chapterIds"));
            case "/api/musicScore/querySavedMusicChapter": return savedChapters(lesson(cid));
            case "/api/musicScore/querySavedMusicScore": return savedScores(lesson(cid), "1".equals(p.get("type")));
            case "/api/musicScore/editCourseMusicSort": return sortScores(lesson(cid), p.get("jsonData"));
            case "/api/musicScore/getMusicByScore": return scorePages(lesson(cid), score(p.get("musicScoreId")));
            case "/api/teacher/beginsCourse": return begin(lesson(cid), p.get("offline"));
            case "/api/teacher/getRtcInfo": return rtcInfo(sid);
            case "/api/course/queryIsAheadEnd": {
                Lesson l = lesson(cid);
                if (l == null) return fail("课程不存在");
                return ok(LocalDateTime.now().isBefore(at(l.date, l.end)) ? "1" : "0");
            }
            case "/api/course/overCourse": return over(lesson(cid));
            default: return null;
        }
    }

    // ---- students and binding ----

    private Map<String, Object> myStudents() {
        List<Object> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Student s : students) {
            if (!s.bound) continue;
            int t = practised(s.id, today), y = practised(s.id, today.minusDays(1));
            Map<String, Object> course = new LinkedHashMap<>();
            for (int k = 1; k <= 4; k++) {
                LocalDate ws = weekStart(today).minusWeeks(4 - k);
                int total = 0, done = 0;
                for (Lesson l : lessons) {
                    if (!l.studentId.equals(s.id) || "cancelled".equals(l.state)) continue;
                    LocalDate d = LocalDate.parse(l.date);
                    if (d.isBefore(ws) || !d.isBefore(ws.plusDays(7))) continue;
                    total++;
                    if ("over".equals(l.state)) done++;
                }
                course.put(String.valueOf(k), Math.max(total, 1) + "|" + done);
            }
            list.add(map("anInt", 0, "pk_student_id", s.id, "realname", s.realname, "age", s.age,
                    "signTime", s.signTime, "today", t, "state", s.state,
                    "ratio", String.valueOf(y == 0 ? 0 : (t - y) * 100 / y), "username", s.phone,
                    "mobile", s.mobile, "pic_url", img(s.pic), "course", course));
        }
        return ok(list);
    }

    private Map<String, Object> bindInfo(Student s) {
        if (s == null) return fail("该学生未绑定");
        long days = ChronoUnit.DAYS.between(LocalDate.parse(s.bindDate), LocalDate.now());
        return ok(map("pk_student_id", s.id, "realname", s.realname, "gender", s.gender,
                "bind", s.bindDate, "duration", String.valueOf(days)));
    }

    private Map<String, Object> unbind(Student s) {
        if (s == null) return fail("该学生未绑定");
        s.bound = false;
        s.bindDate = null;
        s.removeDate = LocalDate.now().toString();
        return ok("解绑成功", null);
    }

    private Map<String, Object> unbound() {
        List<Object> list = new ArrayList<>();
        List<Student> sorted = new ArrayList<>(students);
        sorted.sort((a, b) -> String.valueOf(b.removeDate).compareTo(String.valueOf(a.removeDate)));
        for (Student s : sorted) {
            if (!s.bound && s.removeDate != null) {
                list.add(map("pk_student_id", s.id, "realname", s.realname, "username", s.phone,
                        "remove_date", s.removeDate, "apply", invited(s) ? 1 : 0));
            }
        }
        return ok(list);
    }

    private Map<String, Object> getId(String phone) {
        for (Student s : students) if (s.phone.equals(phone)) return ok(s.id);
        return fail("该手机号未注册");
    }

    private Map<String, Object> invite(Student s) {
        if (s == null) return fail("学生不存在");
        if (s.bound) return fail("该学生已是您的学生");
        if (invited(s)) return ok("已发送", null);
        Message m = new Message();
        m.id = "m" + ++seq;
        m.studentId = s.id;
        m.from = "teacher";
        messages.add(m);
        return ok("已发送", null);
    }

    /** Whether the teacher's request to bind s is pending. */
    private boolean invited(Student s) {
        for (Message m : messages) if (m.studentId.equals(s.id) && "teacher".equals(m.from)) return true;
        return false;
    }

    private List<Message> requests(String studentId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if ("student".equals(m.from) && (studentId == null ? !m.handled : m.studentId.equals(studentId))) list.add(m);
        }
        return list;
    }

    private Map<String, Object> requests() {
        List<Object> list = new ArrayList<>();
        for (Message m : requests(null)) {
            Student s = student(m.studentId);
            list.add(map("messageId", m.id, "studentId", s.id, "name", s.realname, "pic", img(s.pic)));
        }
        return ok(list);
    }

    private Map<String, Object> agree(Student s) {
        if (s == null || requests(s.id).isEmpty()) return fail("没有该学生的申请");
        s.bound = true;
        s.bindDate = LocalDate.now().toString();
        s.removeDate = null;
        messages.removeIf(m -> m.studentId.equals(s.id));
        return ok("已同意", null);
    }

    private Map<String, Object> refuse(Student s) {
        if (s == null || requests(s.id).isEmpty()) return fail("没有该学生的申请");
        messages.removeIf(m -> m.studentId.equals(s.id) && "student".equals(m.from));
        return ok("已拒绝", null);
    }

    // ---- rules and lessons ----

    private Map<String, Object> courseRules(Student s) {
        if (s == null) return fail("该学生未绑定");
        boolean has = false;
        Map<String, List<Map<String, Object>>> week = week();
        for (Rule r : rules) {
            Student o = student(r.studentId);
            if (!o.bound) continue;
            has |= o == s;
            week.get(r.day).add(map("pk_course_rule_id", r.id, "pk_teacher_id", teacher.id, "pk_student_id", o.id,
                    "day", r.day, "realname", o.realname, "type", r.type, "times", 0, "start_date", r.start,
                    "end_date", r.end, "readonly", o == s ? "0" : "1", "course_date", "", "pk_course_id", ""));
        }
        return ok(has ? sorted(week) : null);
    }

    private Map<String, Object> saveRules(Student s, String json) {
        if (s == null) return fail("该学生未绑定");
        rules.removeIf(r -> r.studentId.equals(s.id));
        if (json != null && !json.isEmpty()) {
            Map<String, List<String>> days = new Gson().fromJson(json, new TypeToken<Map<String, List<String>>>() { }.getType());
            for (Map.Entry<String, List<String>> e : days.entrySet()) {
                for (String cell : e.getValue()) {
                    String[] f = cell.split("\\|");
                    Rule r = new Rule();
                    r.id = "r" + ++seq;
                    r.studentId = s.id;
                    r.day = e.getKey().substring(0, 3);
                    r.type = Integer.parseInt(f[0]);
                    r.start = hm(mins(f[1]));
                    r.end = hm(mins(f[2]));
                    rules.add(r);
                }
            }
        }
        return ok("保存成功", null);
    }

    private Map<String, Object> weekLessons(int week) {
        LocalDate ws = weekStart(LocalDate.now()).plusDays(7 * week);
        Map<String, List<Map<String, Object>>> days = week();
        for (Lesson l : lessons) {
            Student s = student(l.studentId);
            LocalDate d = LocalDate.parse(l.date);
            if (!s.bound || d.isBefore(ws) || !d.isBefore(ws.plusDays(7))) continue;
            int status = "cancelled".equals(l.state) ? 6 : "running".equals(l.state) ? 4
                    : "over".equals(l.state) ? 5 : mins(l.start) < 13 * 60 ? 0 : 1;
            days.get(dayName(l.date)).add(map("pk_course_id", l.id, "course_date", l.date, "pk_student_id", s.id,
                    "realname", s.realname, "start_date", l.start, "end_date", l.end, "times", status,
                    "type", period(l.start), "readonly", "0", "day", dayName(l.date)));
        }
        return ok(sorted(days));
    }

    private Map<String, Object> cancel(String studentId, String ids) {
        int n = 0;
        for (String id : (ids == null ? "" : ids).split(",")) {
            Lesson l = lesson(id.trim());
            if (l != null && l.studentId.equals(studentId) && "normal".equals(l.state)) {
                l.state = "cancelled";
                n++;
            }
        }
        return n == 0 ? fail("没有可取消的课程") : ok("取消成功", null);
    }

    private Map<String, Object> change(Lesson l, Map<String, String> p) {
        if (l == null || !"normal".equals(l.state)) return fail("该课程不能调课");
        LocalDate nd = date(p.get("courseDate"));
        String ns = hm(mins(p.get("startDate"))), ne = hm(mins(p.get("endDate")));
        if ("1".equals(p.get("type"))) {
            String oldDay = dayName(l.date), oldStart = l.start;
            long shift = ChronoUnit.DAYS.between(LocalDate.parse(l.date), nd);
            for (Rule r : rules) {
                if (r.studentId.equals(l.studentId) && r.day.equals(oldDay) && r.start.equals(oldStart)) {
                    r.day = dayName(nd.toString());
                    r.start = ns;
                    r.end = ne;
                    r.type = period(ns);
                }
            }
            for (Lesson o : lessons) {
                if (o != l && o.studentId.equals(l.studentId) && "normal".equals(o.state) && o.date.compareTo(l.date) > 0
                        && dayName(o.date).equals(oldDay) && o.start.equals(oldStart)) {
                    o.date = LocalDate.parse(o.date).plusDays(shift).toString();
                    o.start = ns;
                    o.end = ne;
                }
            }
        }
        l.date = nd.toString();
        l.start = ns;
        l.end = ne;
        return ok("调课成功", null);
    }

    private Map<String, Object> remind(String studentId) {
        LocalDateTime now = LocalDateTime.now();
        Lesson next = null;
        for (Lesson l : lessons) {
            if (!l.studentId.equals(studentId) || "cancelled".equals(l.state) || "over".equals(l.state)) continue;
            if (at(l.date, l.end).isAfter(now) && (next == null || at(l.date, l.start).isBefore(at(next.date, next.start)))) {
                next = l;
            }
        }
        if (next == null) return ok("暂无课程", null);
        LocalDate d = LocalDate.parse(next.date);
        long in = ChronoUnit.DAYS.between(LocalDate.now(), d);
        String label = in == 0 ? "今天" : in == 1 ? "明天" : d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
        return ok(map("d", label + " " + CN_DAYS[dayIndex(dayName(next.date))] + " " + next.start + "-" + next.end,
                "course_date", next.date, "pk_course_id", next.id, "start_date", next.start));
    }

    private Map<String, Object> canEnter(String studentId) {
        LocalDateTime now = LocalDateTime.now();
        for (Lesson l : lessons) {
            if (!l.studentId.equals(studentId)) continue;
            boolean open = "normal".equals(l.state) && !now.isBefore(at(l.date, l.start).minusMinutes(10))
                    && now.isBefore(at(l.date, l.end));
            if ("running".equals(l.state) || open) return ok(map("flag", "1", "courseId", l.id));
        }
        return ok("当前没有可以进入的课程", map("flag", "0", "courseId", ""));
    }

    // ---- practice, bulletins, history ----

    private Map<String, Object> daily(Student s, LocalDate day) {
        if (s == null) return fail("学生不存在");
        int all = practised(s.id, day);
        List<Object> list = new ArrayList<>();
        for (Practice p : practice) {
            if (!p.studentId.equals(s.id) || !p.date.equals(day.toString())) continue;
            for (Item i : p.items) {
                list.add(map("title", i.title, "realTotal", i.minutes,
                        "percentage", String.format("%.1f", i.minutes * 100.0 / all)));
            }
        }
        return ok(all == 0 ? "当天没有练琴记录" : "", map("allRealTotal", all, "total", Integer.parseInt(s.signTime),
                "pic_url", img(s.pic), "realname", s.realname, "list", list));
    }

    private Map<String, Object> bulletins(Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Bulletin b : page(bulletins, p.get("page"), p.get("size"))) {
            rows.add(map("title", b.title, "pic_url", img(b.pic), "detail", img(b.detail)));
        }
        return ok(map("rows", rows, "total", bulletins.size()));
    }

    private Map<String, Object> history(String studentId, String week) {
        LocalDate from = LocalDate.MIN, to = LocalDate.MAX;
        if (week != null && week.matches("[1-4]")) {
            from = weekStart(LocalDate.now()).minusWeeks(4 - Integer.parseInt(week));
            to = from.plusDays(7);
        }
        Map<String, List<Object>> byDate = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (Lesson l : lessons) {
            LocalDate d = LocalDate.parse(l.date);
            if (!l.studentId.equals(studentId) || !"over".equals(l.state) || d.isBefore(from) || !d.isBefore(to)) continue;
            byDate.computeIfAbsent(l.date, k -> new ArrayList<>()).add(map("pk_course_id", l.id,
                    "realname", student(l.studentId).realname, "start_date", l.start, "end_date", l.end));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byDate.entrySet()) list.add(map("date", e.getKey(), "course", e.getValue()));
        return ok(list);
    }

    private Map<String, Object> courseInfo(Lesson l) {
        if (l == null) return fail("课程不存在");
        List<String> pics = new ArrayList<>();
        for (String pic : l.pics) pics.add(pic.startsWith("http") ? pic : img(pic));
        String minutes = String.valueOf(l.minutes);
        return ok(map("pk_course_id", l.id, "course_date", l.date, "day", dayName(l.date),
                "course_time", l.start + "-" + l.end, "real_course_time", minutes, "real_course_duration", minutes,
                "sign_duration", String.valueOf(practised(l.studentId, LocalDate.parse(l.date))),
                "homework", l.homework, "score", l.score, "course_pic_list", pics,
                "pic_url", img(student(l.studentId).pic)));
    }

    private Map<String, Object> saveHomework(Lesson l, Map<String, String> p) {
        if (l == null) return fail("课程不存在");
        l.homework = p.get("homework");
        if (p.get("score") != null) l.score = Integer.parseInt(p.get("score"));
        if (p.get("pics") != null && !p.get("pics").isEmpty()) {
            l.pics = new ArrayList<>(java.util.Arrays.asList(p.get("pics").split(",")));
        }
        return ok("提交成功", null);
    }

    // ---- scores ----

    private Map<String, Object> recentlyUsed(Lesson course) {
        if (course == null) return fail("课程不存在");
        List<Object> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Lesson l : pastOf(course)) {
            for (int i = l.chapters.size() - 1; i >= 0; i--) {
                Chapter ch = chapter(l.chapters.get(i));
                Score sc = scoreOf(ch.id);
                if (seen.contains(sc.id)) continue;
                seen.add(sc.id);
                list.add(map("musicScoreId", sc.id, "courseId", l.id, "musicChapterId", ch.id, "score_title", ch.title,
                        "pic_url", img("cover_" + sc.id), "title", sc.title, "publisher", sc.publisher));
            }
        }
        return ok(list);
    }

    private Map<String, Object> nextChapter(Lesson l, Score sc) {
        if (l == null || sc == null) return fail("曲谱不存在");
        int last = -1;
        for (int i = 0; i < sc.chapters.size(); i++) if (l.chapters.contains(sc.chapters.get(i).id)) last = i;
        if (last + 1 >= sc.chapters.size()) return fail("已是最后一首");
        Chapter ch = sc.chapters.get(last + 1);
        return ok(map("pkMusicChapterId", ch.id, "title", ch.title));
    }

    private Map<String, Object> useDays(Score sc, String studentId) {
        if (sc == null) return fail("曲谱不存在");
        List<String> days = new ArrayList<>();
        for (Lesson l : lessons) {
            if (l.studentId.equals(studentId) && "over".equals(l.state) && !days.contains(l.date)
                    && scoreIdsOf(this, l.chapters).contains(sc.id)) {
                days.add(l.date);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Chapter ch : sc.chapters) {
            list.add(map("pk_music_chapter_id", ch.id, "title", ch.title, "score_title", sc.title, "pic_url", pages(ch).get(0)));
        }
        return ok(map("days", days.size(), "list", list));
    }

    private Map<String, Object> search(Map<String, String> p) {
        String text = p.get("text") == null ? "" : p.get("text").trim();
        List<Score> found = new ArrayList<>();
        for (Score sc : scores) if (sc.title.contains(text) || sc.publisher.contains(text)) found.add(sc);
        List<Object> list = new ArrayList<>();
        for (Score sc : page(found, p.get("page"), p.get("size"))) {
            list.add(map("pk_music_score_id", sc.id, "pic_url", img("cover_" + sc.id), "title", sc.title, "publisher", sc.publisher));
        }
        return ok(list);
    }

    private Map<String, Object> saveMusic(Lesson l, String json) {
        if (l == null) return fail("课程不存在");
        List<String> ids = json == null || json.isEmpty() ? new ArrayList<String>()
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() { }.getType());
        for (String id : ids) if (chapter(id) == null) return fail("曲谱不存在");
        l.chapters = new ArrayList<>(ids);
        List<String> now = scoreIdsOf(this, ids), order = new ArrayList<>();
        for (String id : l.order) if (now.contains(id)) order.add(id);
        for (String id : now) if (!order.contains(id)) order.add(id);
        l.order = order;
        return ok("保存成功", null);
    }

    private Map<String, Object> savedChapters(Lesson l) {
        if (l == null) return fail("课程不存在");
        List<String> before = new ArrayList<>();
        for (Lesson o : pastOf(l)) before.addAll(o.chapters);
        List<Object> list = new ArrayList<>();
        for (String id : l.chapters) {
            list.add(map("musicChapterId", id, "title", chapter(id).title, "musicScoreId", scoreOf(id).id,
                    "repeat", before.contains(id) ? "1" : "0"));
        }
        return ok(list);
    }

    private Map<String, Object> savedScores(Lesson l, boolean history) {
        if (l == null) return fail("课程不存在");
        List<Object> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Lesson o : history ? pastOf(l) : java.util.Collections.singletonList(l)) {
            for (String id : o.order) {
                if (seen.contains(id)) continue;
                seen.add(id);
                Score sc = score(id);
                list.add(map("pk_music_score_id", sc.id, "title", sc.title, "pic_url", img("cover_" + sc.id), "pk_course_id", o.id));
            }
        }
        return ok(list);
    }

    private Map<String, Object> sortScores(Lesson l, String json) {
        if (l == null || json == null) return fail("课程不存在");
        List<Map<String, Object>> items = new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
        items.sort(Comparator.comparingDouble(m -> Double.parseDouble(String.valueOf(m.get("sort")))));
        List<String> order = new ArrayList<>();
        for (Map<String, Object> m : items) if (l.order.contains(String.valueOf(m.get("musicScoreId")))) order.add(String.valueOf(m.get("musicScoreId")));
        for (String id : l.order) if (!order.contains(id)) order.add(id);
        l.order = order;
        return ok("排序成功", null);
    }

    private Map<String, Object> scorePages(Lesson l, Score sc) {
        if (l == null || sc == null) return fail("曲谱不存在");
        List<String> urls = new ArrayList<>();
        for (Chapter ch : sc.chapters) if (l.chapters.contains(ch.id)) urls.addAll(pages(ch));
        if (urls.isEmpty()) for (Chapter ch : sc.chapters) urls.addAll(pages(ch));
        return ok(urls);
    }

    // ---- the class ----

    private Map<String, Object> begin(Lesson l, String offline) {
        if (l == null || "cancelled".equals(l.state) || "over".equals(l.state)) return fail("课程不能开始");
        if ("running".equals(l.state)) return ok("1");
        if (!"1".equals(offline) && !online.test(l.id)) return ok("学生未准备", "0");
        l.state = "running";
        l.offline = offline;
        l.startedAt = System.currentTimeMillis();
        return ok("开始上课", "1");
    }

    private Map<String, Object> rtcInfo(String studentId) {
        for (Lesson l : lessons) {
            if (l.studentId.equals(studentId) && "running".equals(l.state)) {
                return ok(map("channelId", l.id, "nonce", "AK-" + l.startedAt, "timestamp", l.startedAt / 1000 + 86400,
                        "userId", teacher.id, "gslb", "https://rgslb.rtc.aliyuncs.com", "token", Integer.toHexString(l.id.hashCode()) + l.startedAt));
            }
        }
        return ok("课程未开始", null);
    }

    private Map<String, Object> over(Lesson l) {
        if (l == null || !"running".equals(l.state)) return fail("课程未开始");
        l.state = "over";
        l.minutes = (int) Math.max(1, (System.currentTimeMillis() - l.startedAt) / 60000);
        return ok("下课成功", null);
    }

    // ---- helpers ----

    Student student(String id) {
        for (Student s : students) if (s.id.equals(id)) return s;
        return null;
    }

    private Student bound(String id) {
        Student s = student(id);
        return s != null && s.bound ? s : null;
    }

    private Lesson lesson(String id) {
        for (Lesson l : lessons) if (l.id.equals(id)) return l;
        return null;
    }

    private Score score(String id) {
        for (Score s : scores) if (s.id.equals(id)) return s;
        return null;
    }

    private Chapter chapter(String id) {
        for (Score s : scores) for (Chapter c : s.chapters) if (c.id.equals(id)) return c;
        return null;
    }

    private Score scoreOf(String chapterId) {
        for (Score s : scores) for (Chapter c : s.chapters) if (c.id.equals(chapterId)) return s;
        return null;
    }

    private static List<String> scoreIdsOf(Store st, List<String> chapterIds) {
        List<String> ids = new ArrayList<>();
        for (String c : chapterIds) {
            String id = st.scoreOf(c).id;
            if (!ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    /** The student's finished courses before the given one, newest first. */
    private List<Lesson> pastOf(Lesson course) {
        List<Lesson> list = new ArrayList<>();
        for (Lesson l : lessons) if (l != course && l.studentId.equals(course.studentId) && "over".equals(l.state)) list.add(l);
        list.sort((a, b) -> at(b.date, b.start).compareTo(at(a.date, a.start)));
        return list;
    }

    private List<String> pages(Chapter ch) {
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= ch.pages; i++) urls.add(img(ch.id + "_p" + i));
        return urls;
    }

    private int practised(String studentId, LocalDate day) {
        int sum = 0;
        for (Practice p : practice) {
            if (p.studentId.equals(studentId) && p.date.equals(day.toString())) for (Item i : p.items) sum += i.minutes;
        }
        return sum;
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private static List<Object> codes(List<String> names) {
        List<Object> list = new ArrayList<>();
        for (String n : names) list.add(map("codeName", n));
        return list;
    }

    private static <T> List<T> page(List<T> all, String page, String size) {
        int n = size == null ? all.size() : Integer.parseInt(size);
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * n;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + n));
    }

    private static Map<String, List<Map<String, Object>>> week() {
        Map<String, List<Map<String, Object>>> week = new LinkedHashMap<>();
        for (String d : DAYS) week.put(d, new ArrayList<Map<String, Object>>());
        return week;
    }

    private static Map<String, List<Map<String, Object>>> sorted(Map<String, List<Map<String, Object>>> week) {
        for (List<Map<String, Object>> day : week.values()) {
            day.sort(Comparator.comparingInt(m -> mins((String) m.get("start_date"))));
        }
        return week;
    }

    static LocalDate weekStart(LocalDate d) {
        return d.minusDays(d.getDayOfWeek().getValue() % 7);
    }

    static int dayIndex(String day) {
        return java.util.Arrays.asList(DAYS).indexOf(day.substring(0, 3));
    }

    static String dayName(String date) {
        return DAYS[LocalDate.parse(date).getDayOfWeek().getValue() % 7];
    }

    /** "y-M-d", padded or not. */
    static LocalDate date(String s) {
        String[] f = s.trim().split("-");
        return LocalDate.of(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]));
    }

    static int mins(String hm) {
        String[] f = hm.trim().split(":");
        return Integer.parseInt(f[0]) * 60 + Integer.parseInt(f[1]);
    }

    static String hm(int mins) {
        return mins / 60 + ":" + String.format("%02d", mins % 60);
    }

    static int period(String start) {
        int h = mins(start) / 60;
        return h < 13 ? 0 : h < 18 ? 1 : 2;
    }

    static LocalDateTime at(String date, String hm) {
        return LocalDate.parse(date).atStartOfDay().plusMinutes(mins(hm));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return ok("", data);
    }

    static Map<String, Object> ok(String message, Object data) {
        return map("code", "200", "message", message, "data", data);
    }

    static Map<String, Object> fail(String message) {
        return map("code", "400", "message", message);
    }
}
