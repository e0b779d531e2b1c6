// Stand-in for Minecraft 1.16.5's CompoundNBT: typed tags (byte, double, string, compound) by name,
// with the binary form used by packets and saved player data. A getter for a missing key, or one of
// another type, gives 0, "" or false.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
	private static final byte BYTE = 1, DOUBLE = 6, STRING = 8, COMPOUND = 10, END = 0;
	private final Map<String, Object> tags = new LinkedHashMap<>();

	/** putDouble */
	public void func_74780_a(String key, double value) {
		tags.put(key, value);
	}

	/** putString */
	public void func_74778_a(String key, String value) {
		tags.put(key, value);
	}

	/** putBoolean */
	public void func_74757_a(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	/** put */
	public INBT func_218657_a(String key, INBT value) {
		tags.put(key, value);
		return value;
	}

	/** getDouble */
	public double func_74769_h(String key) {
		Object value = tags.get(key);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/** getString */
	public String func_74779_i(String key) {
		Object value = tags.get(key);
		return value instanceof String ? (String) value : "";
	}

	/** getBoolean */
	public boolean func_74767_n(String key) {
		Object value = tags.get(key);
		return value instanceof Number && ((Number) value).byteValue() != 0;
	}

	/** getCompound */
	public CompoundNBT func_74775_l(String key) {
		Object value = tags.get(key);
		return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
	}

	/** keySet */
	public Set<String> func_150296_c() {
		return tags.keySet();
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> entry : tags.entrySet()) {
			Object value = entry.getValue();
			// Anything other than a byte, double or string is written as a compound, as only these
			// four types exist here, against Minecraft's many tag types.
			byte type = value instanceof Byte ? BYTE : value instanceof Double ? DOUBLE : value instanceof String ? STRING : COMPOUND;
			out.writeByte(type);
			out.writeUTF(entry.getKey());
			if (type == BYTE)
				out.writeByte((Byte) value);
			else if (type == DOUBLE)
				out.writeDouble((Double) value);
			else if (type == STRING)
				out.writeUTF((String) value);
			else
				((CompoundNBT) value).write(out);
		}
		out.writeByte(END);
	}

	public static CompoundNBT read(DataInput in) throws IOException {
		CompoundNBT nbt = new CompoundNBT();
		for (byte type = in.readByte(); type != END; type = in.readByte()) {
			String key = in.readUTF();
			if (type == BYTE)
				nbt.tags.put(key, in.readByte());
			else if (type == DOUBLE)
				nbt.tags.put(key, in.readDouble());
			else if (type == STRING)
				nbt.tags.put(key, in.readUTF());
			else if (type == COMPOUND)
				nbt.tags.put(key, read(in));
			else
				throw new IOException("Unknown tag type " + type);
		}
		return nbt;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("{");
		// Prints key=value with bytes as true or false and no type suffixes, unlike Minecraft's
		// text form, which writes key:value and marks types such as 1b or 2.0d.
		tags.forEach((key, value) -> text.append(text.length() > 1 ? ", " : "").append(key).append('=')
				.append(value instanceof Byte ? String.valueOf((Byte) value != 0) : value instanceof String ? "\"" + value + "\"" : value));
		return text.append('}').toString();
	}
}
