// Stand-in for dagger's Factory / javax.inject.Provider as WalletHistoryCallback implements it (untyped): supplies a new instance.
package di;

public interface ProviderFactory {
    Object get();
}
