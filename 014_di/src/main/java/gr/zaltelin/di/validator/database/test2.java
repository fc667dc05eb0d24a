/*
 * Prints a marker line, the Base64 encodings of two literal strings and an eight-character random
 * identifier.
 */
package gr.zaltelin.di.validator.database;

import com.unboundid.util.Base64;

import java.util.UUID;

public class test2 {
    public static void main (String args[]) {
        System.out.println("sdf");
        System.out.println(Base64.encode("zenodo.org/oai2dopenaire"));
        System.out.println(Base64.encode("repositori.udl.cat/oai/drivercom_10459.1_2"));
        // Keeps the eight hex digits before the UUID string's first hyphen, so the later substring
        // leaves the value unchanged.
        String uuid = UUID.randomUUID().toString().substring(0, 8);

        System.out.println("uuid = " + uuid.substring(0, 8));
    }
}
