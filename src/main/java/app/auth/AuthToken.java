/*
 * Wraps a single token string, with equality, hash code and text form all based on that token
 * alone.
 */
package app.auth;

import helpers.ToStringHelper;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken))
            return false;
        AuthToken other = (AuthToken)obj;
        // Two tokens are equal when their strings match, both null included.
        return Objects.equal(token, other.token);
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, so equal tokens get equal hashes.
        return Arrays.hashCode(new Object[]{token});
    }

    @Override
    public final String toString() {
        ToStringHelper helper = new ToStringHelper(this);
        helper.add(token, "token");
        return helper.toString();
    }
}
