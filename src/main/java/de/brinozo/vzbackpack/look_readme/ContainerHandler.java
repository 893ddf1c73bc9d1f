/*
 * Turns a backpack's item array into Base64 text of Bukkit object-stream bytes, and back again, so
 * it can be stored as a string.
 */
package de.brinozo.vzbackpack.look_readme;

import java.io.*;
import java.util.Base64;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.*;

public class ContainerHandler {

	public String encode(ItemStack[] contents) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
			out.writeObject(contents);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	public ItemStack[] decode(String text) throws Exception {
		// With no stored row, an empty 27-slot array is returned, matching a fresh backpack
		// inventory.
		if (text == null) return new ItemStack[27];
		try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text)))) {
			return (ItemStack[]) in.readObject();
		}
	}
}
