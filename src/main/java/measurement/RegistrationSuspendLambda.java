/*
 * Suspend lambda of two arguments, a coroutine scope and a continuation, that carries a
 * MeasurementManagerBase. create builds a fresh instance bound to the new continuation and stores
 * the first argument as receivedValue; invoke does this and then runs invokeSuspend on the new
 * instance with Unit. invokeSuspend first rethrows a failed resume result, then reads
 * receivedValue back as the scope.
 */
package measurement;

import basics.Unit;

import coroutinecore.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import model.ResultSupport;

import suspending.SuspendLambda;

public final class RegistrationSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Set only by create, and read back as the CoroutineScope inside invokeSuspend.
     */
    public Object receivedValue;
    public final MeasurementManagerBase manager;

    public RegistrationSuspendLambda(MeasurementManagerBase measurementManagerBase, Continuation continuation) {
        super(2, continuation);
        this.manager = measurementManagerBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RegistrationSuspendLambda registrationSuspendLambda = new RegistrationSuspendLambda(this.manager, continuation);
        registrationSuspendLambda.receivedValue = obj;
        return registrationSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((RegistrationSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receivedValue;
        throw null;
    }
}
