/*
 * Holds one employee record that Gson fills from JSON, mapping each JSON key in the annotations to
 * a field. Several keys differ from the field names, for example "telepon" to phone and "alamat"
 * to address. Only getName is exposed. equals, hashCode and toString all cover the same twelve
 * fields, so two records compare equal exactly when every field matches.
 */
package employee.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class EmployeeData {

    /**
     * Gson creates the object through the implicit no-argument constructor, so a key missing from
     * the JSON leaves int fields at 0 and String fields null.
     */
    @SerializedName("nik")
    private int nik;

    @SerializedName("role")
    private String role;

    @SerializedName("IDX_USER")
    private int idxUser;

    @SerializedName("name")
    private String name;

    @SerializedName("telepon")
    private String phone;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private int id;

    @SerializedName("posisi")
    private String position;

    @SerializedName("divisi")
    private String division;

    @SerializedName("email")
    private String email;

    @SerializedName("alamat")
    private String address;

    @SerializedName("status")
    private String status;

    public final String getName() {
        return this.name;
    }

    /**
     * Since the class is final, the instanceof check only accepts EmployeeData itself. String
     * fields are compared with Objects.equals, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmployeeData)) {
            return false;
        }
        EmployeeData data = (EmployeeData) other;
        if (nik != data.nik) {
            return false;
        }
        if (!Objects.equals(role, data.role)) {
            return false;
        }
        if (idxUser != data.idxUser) {
            return false;
        }
        if (!Objects.equals(name, data.name)) {
            return false;
        }
        if (!Objects.equals(phone, data.phone)) {
            return false;
        }
        if (!Objects.equals(createdAt, data.createdAt)) {
            return false;
        }
        if (id != data.id) {
            return false;
        }
        if (!Objects.equals(position, data.position)) {
            return false;
        }
        if (!Objects.equals(division, data.division)) {
            return false;
        }
        if (!Objects.equals(email, data.email)) {
            return false;
        }
        if (!Objects.equals(address, data.address)) {
            return false;
        }
        if (!Objects.equals(status, data.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, multiplying by 31 at each step. A
        // record whose ints are all 0 and Strings all null hashes to 0, and int overflow simply
        // wraps.
        return ((((((((((nik * 31 + Objects.hashCode(role)) * 31 + idxUser) * 31 + Objects.hashCode(name)) * 31 + Objects.hashCode(phone))
                * 31 + Objects.hashCode(createdAt)) * 31 + id) * 31 + Objects.hashCode(position)) * 31 + Objects.hashCode(division))
                * 31 + Objects.hashCode(email)) * 31 + Objects.hashCode(address)) * 31 + Objects.hashCode(status);
    }

    @Override
    public String toString() {
        // The labels mix field names with JSON keys: phone prints as "telepon", position as
        // "posisi" and division as "divisi".
        return "EmployeeData(nik=" + nik + ", role=" + role + ", iDXUSER=" + idxUser + ", name=" + name + ", telepon="
                + phone + ", createdAt=" + createdAt + ", id=" + id + ", posisi=" + position + ", divisi=" + division
                + ", email=" + email + ", alamat=" + address + ", status=" + status + ")";
    }
}
