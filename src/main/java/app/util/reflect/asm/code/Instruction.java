package app.util.reflect.asm.code;

/** One instruction of a block of code. */
public abstract class Instruction {
}
