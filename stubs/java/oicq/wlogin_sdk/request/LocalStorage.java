package oicq.wlogin_sdk.request;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.TreeMap;

import android.content.Context;

/**
 * A stand-in for the sign-in SDK's file store (the SDK is served by no registry): each map lives
 * as one serialized TreeMap in the app's private file of that name ("tk_file": signatures by
 * account number, "name_file": account numbers by name).
 */
public final class LocalStorage {

	/** The stored map, empty when the file is missing or unreadable. */
	public static TreeMap loadMap(Context context, String name) {
		File file = context.getFileStreamPath(name);
		if (!file.exists()) {
			return new TreeMap();
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return (TreeMap) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			return new TreeMap();
		}
	}
}
