/*
 * Turns an attack made while holding a TimeTetherItem into saving a return point. The handler
 * cancels the attack and, unless the world's field_9236 flag is set, stores the player's position,
 * rotation and dimension id in a compound on the held stack. getNbt and setNbt read and write that
 * compound through the stack's class_9334.field_49628 component.
 */
package quanelix.mixin;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import quanelix.item.TimeTetherItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    /**
     * Keys in the stack's compound for the saved point and for the flag that marks that one
     * exists.
     */
    private static final String RETURN_POINT_KEY = "ReturnPoint";
    private static final String HAS_RETURN_POINT_KEY = "HasReturnPoint";
    
    /**
     * 拦截攻击事件
     */
    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void timeTether$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        class_1799 stack = player.method_6047();
        if (!(stack.method_7909() instanceof TimeTetherItem)) return;
        // Cancelling before the side check drops the attack on every side, so the target is never
        // hit with this item.
        ci.cancel();
        if (player.method_37908().field_9236) return;

        class_2487 returnPoint = new class_2487();
        returnPoint.method_10549("x", player.method_23317());
        returnPoint.method_10549("y", player.method_23318());
        returnPoint.method_10549("z", player.method_23321());
        returnPoint.method_10548("yaw", player.method_36454());
        returnPoint.method_10548("pitch", player.method_36455());
        returnPoint.method_10582("dimension", player.method_37908().method_27983().method_29177().toString());
        class_2487 nbt = getNbt(stack);
        // Each attack overwrites any earlier point, so only one point is kept.
        nbt.method_10566(RETURN_POINT_KEY, returnPoint);
        nbt.method_10556(HAS_RETURN_POINT_KEY, true);
        setNbt(stack, nbt);
        player.method_7353(class_2561.method_43470("Return point set!").method_27692(class_124.field_1060), false);
    }
    
    private class_2487 getNbt(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        // A stack without the component yields an empty compound, so the first save still works.
        return nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
    }
    
    private void setNbt(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
