/*
 * Pairs two chainable functions and hands both applying and further chaining to the FunctionUtils
 * helpers.
 */
package unnamed;

public final class ChainedFunction implements ChainableFunction {

     /**
      * Both parts are public and final, fixed at construction, and neither is checked for null.
      */
     public final ChainableFunction first;
     public final ChainableFunction second;

     public ChainedFunction(ChainableFunction first, ChainableFunction second) {
          this.first = first;
          this.second = second;
     }

     @SuppressWarnings("unchecked")
     @Override
     public final Object apply(Object input) {
          // The order in which first and second run is set inside FunctionUtils.applyCompose, not
          // here.
          return FunctionUtils.applyCompose(first, second, input);
     }

     @SuppressWarnings("unchecked")
     @Override
     public ChainableFunction andThen(ChainableFunction after) {
          return FunctionUtils.compose(this, after);
     }

     @SuppressWarnings("unchecked")
     @Override
     public ChainableFunction compose(ChainableFunction before) {
          return FunctionUtils.andThen(this, before);
     }

}
