// Stand-in for Google Play services (common): the status-to-exception mapper a client is created with.
package mappers;

public final class ErrorMapper {
    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }
}
