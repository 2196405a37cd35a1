package properties;

import reflection.AbstractPropertyReference;

/**
 * A property reference bound to a receiver object; its name is the property's own name (see
 * AbstractPropertyReference.getName).
 */
public abstract class ReceiverProperty extends AbstractPropertyReference {

    public ReceiverProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
