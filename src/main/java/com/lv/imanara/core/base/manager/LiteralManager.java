/*
 * Loads screen text from a JSON file with a "version" string and a "literal" object of
 * key-to-string pairs into one shared in-memory map, then serves lookups by key. init reads the
 * saved file in the app's files directory when it exists, otherwise the bundled asset, and rereads
 * the asset when the saved file does not parse. Lookups return what the latest successful init
 * loaded, so init must run before getStr.
 */
package com.lv.imanara.core.base.manager;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lv.imanara.core.base.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 画面に表示する文言ファイル(literal.json)の管理.
 * 共通リソース取得でファイル領域に保存された文言ファイルがあればそれを, なければアプリ同梱(assets)のものを読む.
 * initを呼び直すと読み直す.
 */
public class LiteralManager {

    private static final String LITERAL_FILE_NAME = "literal.json";

    /**
     * Created eagerly when the class loads; every caller shares this instance and its map.
     */
    private static final LiteralManager instance = new LiteralManager();

    private String literalFileVersion;
    private final Map<String, String> literalMap = new HashMap<>();

    private LiteralManager() {
    }

    public static LiteralManager getInstance() {
        return instance;
    }

    /**
     * 文言ファイルを読み込む.
     */
    public void init(Context context) {
        JsonObject root;
        // An I/O failure while opening or closing lands in the outer IOException catch and ends
        // init without trying the asset, keeping the previous version and map.
        try (Reader reader = new InputStreamReader(openLiteralFile(context), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            // Also reached with IllegalStateException, which getAsJsonObject throws when the
            // top-level JSON value is not an object.
            LogUtil.e("LiteralManager saved literal file unreadable, using bundled: " + e);
            try (Reader reader = new InputStreamReader(context.getAssets().open(LITERAL_FILE_NAME), StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException ioe) {
                LogUtil.e("LiteralManager init failed: " + ioe);
                return;
            }
        } catch (IOException e) {
            LogUtil.e("LiteralManager init failed: " + e);
            return;
        }

        literalFileVersion = root.get("version").getAsString();
        // Cleared only after a file parsed, so a failed init leaves the earlier literals in place,
        // while a successful one drops keys missing from the new file.
        literalMap.clear();
        for (Map.Entry<String, JsonElement> literal : root.getAsJsonObject("literal").entrySet()) {
            literalMap.put(literal.getKey(), literal.getValue().getAsString());
        }
    }

    private InputStream openLiteralFile(Context context) throws IOException {
        File updated = new File(context.getFilesDir(), LITERAL_FILE_NAME);
        if (updated.exists()) {
            return new FileInputStream(updated);
        }
        return context.getAssets().open(LITERAL_FILE_NAME);
    }

    public String getLiteralFileVersion() {
        return literalFileVersion;
    }

    /**
     * キーの文言. 文言ファイルにないキーは空文字.
     */
    public String getStr(String key) {
        String str = literalMap.get(key);
        return str == null ? "" : str;
    }
}
