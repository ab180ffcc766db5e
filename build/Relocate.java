/*
 * Rewrites compiled classes so their references to android.support types use the AndroidX or
 * Material names instead. main walks each directory argument for .class files, keeps those whose
 * raw bytes contain the old package text, and overwrites each one with the result of rewrite.
 * rewrite copies the class file in order and changes only the constant pool's UTF-8 entries,
 * through the ordered NAMES table.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Turns the android.support class names in unpacked library classes into their AndroidX ones, in
 * place: every UTF-8 entry of a class file's constant pool (class names, descriptors, signatures)
 * has the old names replaced. Run by build/prepare.sh as `java build/Relocate.java <dir>...`.
 */
public class Relocate {
    /**
     * Applied in insertion order to every UTF-8 entry as plain substring replacements, so a
     * specific name must come before a shorter prefix that also matches it. For example,
     * android/support/v4/view/ViewPager first becomes androidx/viewpager/widget/ViewPager, and the
     * later android/support/v4/view/ rule no longer sees it. In the other order it would end as
     * androidx/core/view/ViewPager. No value contains android/support/, so a replaced name is
     * never rewritten again.
     */
    static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put("android/support/annotation/", "androidx/annotation/");
        NAMES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        NAMES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        NAMES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        NAMES.put("android/support/v4/content/res/", "androidx/core/content/res/");
        NAMES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        NAMES.put("android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap");
        NAMES.put("android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap");
        NAMES.put("android/support/v4/util/Pools", "androidx/core/util/Pools");
        NAMES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        NAMES.put("android/support/v4/view/", "androidx/core/view/");
        NAMES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        NAMES.put("android/support/v7/content/res/", "androidx/appcompat/content/res/");
        NAMES.put("android/support/v7/view/ContextThemeWrapper", "androidx/appcompat/view/ContextThemeWrapper");
        NAMES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            // Arguments that are not directories are skipped without error.
            if (!Files.isDirectory(Paths.get(dir))) {
                continue;
            }
            List<Path> files;
            try (Stream<Path> walk = Files.walk(Paths.get(dir))) {
                files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : files) {
                byte[] bytes = Files.readAllBytes(file);
                // ISO-8859-1 maps each byte to one char, so this finds the ASCII text anywhere in
                // the file; files without it are neither parsed nor written.
                if (new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    Files.write(file, rewrite(bytes));
                }
            }
        }
    }

    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        // Magic number, then minor and major version, copied unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool entries are numbered from 1 to count - 1, so the loop starts at 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    // ISO-8859-1 round-trips every byte, so the modified UTF-8 comes back
                    // unchanged apart from the ASCII names replaced, and the new length is counted
                    // in bytes.
                    String text = new String(utf, StandardCharsets.ISO_8859_1);
                    for (Map.Entry<String, String> name : NAMES.entrySet()) {
                        text = text.replace(name.getKey(), name.getValue());
                    }
                    byte[] changed = text.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(changed.length);
                    out.write(changed);
                    break;
                }
                // Under the JVM class file format, these tags hold one two-byte index: class,
                // string, method type, module and package.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // Four-byte bodies: integer, float, the member references, name-and-type and the
                // two dynamic kinds.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // A long or double takes two pool slots, so the next index is skipped; without
                    // this the loop would run one entry too far.
                    i++;
                    break;
                default:
                    // An unknown tag ends the run through main's exception, and files already
                    // rewritten stay rewritten.
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to entries by index, and no entry was added or removed,
        // so the rest is copied as is.
        in.transferTo(out);
        out.flush();
        return buffer.toByteArray();
    }
}
