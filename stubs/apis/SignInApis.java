// Stand-in for Google Play services sign-in: the API a sign-in client is created for.
package apis;

public final class SignInApis {
    public static final SignInApis SIGN_IN_API = new SignInApis("Auth.GOOGLE_SIGN_IN_API");

    public final String name;

    private SignInApis(String name) {
        this.name = name;
    }
}
