// The marker interface of the unused AIDL-style ServiceProxy and ServiceStub copies.
package app.aidl;

public interface ServiceInterface {
}
