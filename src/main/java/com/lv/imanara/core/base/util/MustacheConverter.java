/*
 * Renders HTML templates in a Mustache-like syntax against a Gson JSON tree of keywords. convert2
 * seeds a context stack with the keywords object. render copies text, replaces value tags, and
 * recurses into each section body with the current element pushed on the stack. The keywords
 * persist across renders until clear is called.
 */
package com.lv.imanara.core.base.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTMLのマスタッシュ記法の変換. 値はHTMLのまま埋め込む.
 * {{key}} / {{{key}}} はキーワードの値, {{#key}}...{{/key}} は値が真(文字列"false"と空文字以外)のとき,
 * リストなら要素ごとに中身を出す. {{^key}}...{{/key}} は偽のときに出す. {{.}} はリストの要素そのもの.
 */
public class MustacheConverter {

    /**
     * Group 1 is an optional third opening brace, group 2 is the section marker (#, ^, / or empty)
     * and group 3 is the name. An optional trailing brace lets {{{key}}} match as one tag, which
     * is rendered the same as {{key}}.
     */
    private static final Pattern TAG = Pattern.compile("\\{\\{(\\{?)\\s*([#^/]?)\\s*([^{}\\s]+)\\s*\\}?\\}\\}");

    private final JsonObject keywords = new JsonObject();

    public void addKeyword(String key, String value) {
        keywords.addProperty(key, value);
    }

    /**
     * オブジェクトの各フィールドをキーワードとして追加する(リストのフィールドは{{#key}}で繰り返せる).
     */
    public void addList(Object list) {
        // Only an object's top-level fields become keywords, replacing any keyword with the same
        // name. A tree that is not a JSON object, such as a bare list, adds nothing.
        JsonElement tree = new Gson().toJsonTree(list);
        if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                keywords.add(entry.getKey(), entry.getValue());
            }
        }
    }

    public void clear() {
        // Keys are copied to an array first, so removing them does not change the key set while it
        // is being iterated.
        for (String key : keywords.keySet().toArray(new String[0])) {
            keywords.remove(key);
        }
    }

    public String convert2(String template) {
        Deque<JsonElement> stack = new ArrayDeque<>();
        stack.push(keywords);
        return render(template, stack);
    }

    private String render(String template, Deque<JsonElement> stack) {
        StringBuilder out = new StringBuilder();
        Matcher matcher = TAG.matcher(template);
        int pos = 0;
        while (matcher.find(pos)) {
            out.append(template, pos, matcher.start());
            String type = matcher.group(2);
            String name = matcher.group(3);
            if (type.isEmpty()) {
                out.append(toText(lookup(name, stack)));
                pos = matcher.end();
                continue;
            }
            if ("/".equals(type)) {
                // 対応する開始タグのない終了タグは捨てる
                pos = matcher.end();
                continue;
            }
            // The body runs up to the matching close tag, or to the end of the template if there
            // is no close tag.
            int[] close = findClose(template, matcher.end(), name);
            String inner = template.substring(matcher.end(), close[0]);
            JsonElement value = lookup(name, stack);
            if ("#".equals(type)) {
                // For example, {{#items}}<li>{{name}}</li>{{/items}} with items
                // [{name:a},{name:b}] renders <li>a</li><li>b</li>. Each element is pushed while
                // its copy of the body renders and popped afterwards, so the stack stays balanced.
                if (value != null && value.isJsonArray()) {
                    for (JsonElement element : value.getAsJsonArray()) {
                        stack.push(element);
                        out.append(render(inner, stack));
                        stack.pop();
                    }
                } else if (isTruthy(value)) {
                    stack.push(value);
                    out.append(render(inner, stack));
                    stack.pop();
                }
            } else if (!isTruthy(value)) {
                out.append(render(inner, stack));
            }
            pos = close[1];
        }
        out.append(template.substring(pos));
        return out.toString();
    }

    /**
     * 入れ子を数えて対応する終了タグを探す. {終了タグの開始位置, 終了位置}. なければ末尾.
     */
    private int[] findClose(String template, int from, String name) {
        Matcher matcher = TAG.matcher(template);
        // Only tags with the same name count. An inner {{#name}} or {{^name}} raises the depth, so
        // {{#a}}{{#a}}x{{/a}}{{/a}} pairs the outer open tag with the second close tag.
        int depth = 1;
        int pos = from;
        while (matcher.find(pos)) {
            if (name.equals(matcher.group(3))) {
                String type = matcher.group(2);
                if ("#".equals(type) || "^".equals(type)) {
                    depth++;
                } else if ("/".equals(type) && --depth == 0) {
                    return new int[]{matcher.start(), matcher.end()};
                }
            }
            pos = matcher.end();
        }
        return new int[]{template.length(), template.length()};
    }

    private JsonElement lookup(String name, Deque<JsonElement> stack) {
        if (".".equals(name)) {
            return stack.peek();
        }
        // ArrayDeque iterates from the most recently pushed element. Inner contexts therefore
        // shadow outer ones, and the root keywords are checked last.
        Iterator<JsonElement> it = stack.iterator();
        while (it.hasNext()) {
            JsonElement context = it.next();
            if (context.isJsonObject() && context.getAsJsonObject().has(name)) {
                return context.getAsJsonObject().get(name);
            }
        }
        return null;
    }

    private boolean isTruthy(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonArray()) {
            return value.getAsJsonArray().size() > 0;
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            // Non-boolean primitives are judged by their text, so the number 0 and the string "0"
            // are truthy while "" and "false" are not. Any object counts as true, even an empty
            // one.
            String text = primitive.getAsString();
            return !text.isEmpty() && !"false".equals(text);
        }
        return true;
    }

    private String toText(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (value.isJsonPrimitive()) {
            return value.getAsString();
        }
        // Objects and arrays are written out as their JSON text.
        return value.toString();
    }
}
