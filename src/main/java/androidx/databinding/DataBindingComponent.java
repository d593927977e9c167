package androidx.databinding;

/**
 * What the data-binding compiler makes for an app whose binding adapters are all static:
 * an interface with no getters, handed to the generated binding classes.
 */
public interface DataBindingComponent {
}
