/*
 * Part of the lottery server replacement for running and testing the app here: a tiny JSON
 * reader for the data files and writer for the replies (objects are Maps, arrays Lists).
 */
package lotteryserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses JSON text by recursive descent over one string, moving a shared cursor, and writes Maps,
 * Lists, Strings, Numbers, Booleans and null back out as JSON text.
 */
final class Json {
	private final String text;
	private int pos;

	private Json(String text) {
		this.text = text;
	}

	/** Reads one value: objects as LinkedHashMap, arrays as ArrayList, numbers as Long or Double. */
	static Object parse(String text) {
		Json reader = new Json(text);
		Object value = reader.value();
		reader.skipSpace();
		if (reader.pos != text.length()) {
			throw reader.error("trailing text");
		}
		return value;
	}

	private Object value() {
		skipSpace();
		char c = peek();
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<>();
			pos++;
			// The closing brace is tried again after each comma, so a trailing comma as in
			// {"a":1,} is accepted here, where standard JSON rejects it; the array loop below does
			// the same with ].
			while (!consume('}')) {
				skipSpace();
				String key = string();
				expect(':');
				map.put(key, value());
				if (!consume(',')) {
					expect('}');
					break;
				}
			}
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<>();
			pos++;
			while (!consume(']')) {
				list.add(value());
				if (!consume(',')) {
					expect(']');
					break;
				}
			}
			return list;
		}
		if (c == '"') {
			return string();
		}
		for (String word : new String[] {"true", "false", "null"}) {
			if (text.startsWith(word, pos)) {
				pos += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word);
			}
		}
		int start = pos;
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
			pos++;
		}
		String number = text.substring(start, pos);
		if (number.isEmpty()) {
			throw error("unexpected character");
		}
		return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
	}

	private String string() {
		expect('"');
		StringBuilder out = new StringBuilder();
		while (true) {
			char c = text.charAt(pos++);
			if (c == '"') {
				return out.toString();
			}
			if (c == '\\') {
				c = text.charAt(pos++);
				switch (c) {
				case 'n': out.append('\n'); break;
				case 't': out.append('\t'); break;
				case 'r': out.append('\r'); break;
				case 'b': out.append('\b'); break;
				case 'f': out.append('\f'); break;
				case 'u': out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
				default: out.append(c);
				}
			} else {
				out.append(c);
			}
		}
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private char peek() {
		if (pos >= text.length()) {
			throw error("unexpected end");
		}
		return text.charAt(pos);
	}

	private boolean consume(char c) {
		skipSpace();
		if (pos < text.length() && text.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private void expect(char c) {
		if (!consume(c)) {
			throw error("expected '" + c + "'");
		}
	}

	private IllegalArgumentException error(String what) {
		return new IllegalArgumentException(what + " at " + pos);
	}

	/** Writes Maps, Lists, Strings, Numbers, Booleans and null as JSON text. */
	static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out) {
		if (value instanceof Map) {
			out.append('{');
			Iterator<? extends Map.Entry<?, ?>> entries = ((Map<?, ?>) value).entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<?, ?> entry = entries.next();
				quote(String.valueOf(entry.getKey()), out);
				out.append(':');
				write(entry.getValue(), out);
				out.append(entries.hasNext() ? "," : "");
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			List<?> list = (List<?>) value;
			for (int i = 0; i < list.size(); i++) {
				out.append(i > 0 ? "," : "");
				write(list.get(i), out);
			}
			out.append(']');
		} else if (value instanceof Number || value instanceof Boolean || value == null) {
			out.append(value);
		} else {
			quote(value.toString(), out);
		}
	}

	private static void quote(String s, StringBuilder out) {
		out.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c == '\n') {
				out.append("\\n");
			} else if (c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		out.append('"');
	}
}
