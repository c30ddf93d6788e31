// Part of the stand-in backend (see StubServer): the book of answers (BookOfAnswerApi,
// /book_of_answer/...). Each account may ask FREE_PER_DAY questions a day; /number answers what is
// left of that. The answer card is made from the question: its words pick one of the book's
// sayings. Questions are kept per account, newest first.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AnswerBookRoutes {

    static final int FREE_PER_DAY = 3;
    private static final String[] SAYINGS = {"顺其自然，时机会告诉你答案", "答案是肯定的", "再等一等",
            "换个角度去看", "相信你的直觉", "现在不是最好的时候"};

    static void register(StubServer s) {
        Map<String, List<JSONObject>> asked = new HashMap<>();
        Map<String, Integer> askedToday = new HashMap<>();

        s.route("/book_of_answer/number", r -> left(askedToday, r.account()));
        s.route("/book_of_answer/add", r -> {
            Account account = r.account();
            String question = r.param("question") == null ? "" : r.param("question").trim();
            if (question.isEmpty()) throw new Fail("请输入你的问题");
            if (left(askedToday, account) <= 0) throw new Fail("今日提问次数已用完");
            askedToday.merge(account.uid + "|" + StubServer.now().substring(0, 10), 1, Integer::sum);
            JSONObject card = StubServer.obj("id", s.newId(), "question", question,
                    "answer", "关于「" + question + "」：" + SAYINGS[Math.floorMod(question.hashCode(), SAYINGS.length)],
                    "create_time", StubServer.now());
            asked.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(0, card);
            return card;
        });
        s.routePrefix("/book_of_answer/get/one/", r -> {
            for (JSONObject card : asked.getOrDefault(r.account().uid, new ArrayList<>())) {
                if (card.getString("id").equals(r.rest)) return card;
            }
            throw new Fail("记录不存在");
        });
        s.route("/book_of_answer/get", r -> {
            List<JSONObject> mine = asked.getOrDefault(r.account().uid, new ArrayList<>());
            return ChronicleRoutes.page(mine, r.intParam("index", 0), r.intParam("page_size", 20));
        });
        s.route("/book_of_answer/delete", r -> {
            String id = r.require("id");
            if (!asked.getOrDefault(r.account().uid, new ArrayList<>()).removeIf(card -> card.getString("id").equals(id))) {
                throw new Fail("记录不存在");
            }
            return null;
        });
    }

    private static int left(Map<String, Integer> askedToday, Account account) {
        return FREE_PER_DAY - askedToday.getOrDefault(account.uid + "|" + StubServer.now().substring(0, 10), 0);
    }
}
